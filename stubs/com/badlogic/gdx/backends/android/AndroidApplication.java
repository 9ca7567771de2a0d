// Stand-in for the libGDX engine's Android backend: AndroidApplication. The real libGDX core runs on
// a plain view; GL calls do nothing and sounds play nothing.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockMusic;
import com.badlogic.gdx.backends.headless.mock.audio.MockSound;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.StreamUtils;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Sets the engine's globals, shows a plain view whose touches reach the input processor, and renders
 * on a frame loop posted to the main looper every 16 ms. Runnables that other threads post (the
 * engine's Timer) run at the start of the next frame.
 */
public class AndroidApplication extends Activity implements Application
{
    private ApplicationListener listener;
    private ViewGraphics graphics;
    private final TouchInput input = new TouchInput();
    private final Audio audio = new StateAudio();
    private Files files;
    private final List<Runnable> runnables = new ArrayList<>();
    private final List<LifecycleListener> lifecycleListeners = new ArrayList<>();
    private ApplicationLogger logger;
    private int logLevel = LOG_INFO;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private boolean firstResume = true;
    private long lastFrameTime;

    private final Runnable frame = new Runnable()
    {
        public void run()
        {
            long now = SystemClock.uptimeMillis();
            graphics.delta = lastFrameTime < 0 ? 0f : Math.min((now - lastFrameTime) / 1000f, 0.25f);
            lastFrameTime = now;
            List<Runnable> posted;
            synchronized (runnables)
            {
                posted = new ArrayList<>(runnables);
                runnables.clear();
            }
            for (Runnable runnable : posted) runnable.run();
            // Renders on the main thread inside a posted runnable; libGDX on Android renders on
            // its own GL thread.
            listener.render();
            if (running) handler.postDelayed(this, 16);
        }
    };

    public void initialize(ApplicationListener listener)
    {
        GdxNativesLoader.load();
        this.listener = listener;
        View view = new View(this)
        {
            @Override
            public boolean onTouchEvent(MotionEvent event)
            {
                // Touches reach the processor at once, inside onTouchEvent on the main thread,
                // always as pointer 0 and button 0, and pointer-down, pointer-up and cancel
                // actions are dropped. libGDX's Android input instead queues events and hands them
                // to the processor during the next frame, with each pointer's own index.
                InputProcessor processor = input.getInputProcessor();
                if (processor == null) return true;
                input.eventTime = event.getEventTime() * 1000000L;
                int x = (int) event.getX();
                int y = (int) event.getY();
                switch (event.getActionMasked())
                {
                    case MotionEvent.ACTION_DOWN:
                        processor.touchDown(x, y, 0, 0);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        processor.touchDragged(x, y, 0);
                        break;
                    case MotionEvent.ACTION_UP:
                        processor.touchUp(x, y, 0, 0);
                        break;
                }
                return true;
            }

            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh)
            {
                AndroidApplication.this.listener.resize(w, h);
            }
        };
        setContentView(view);
        graphics = new ViewGraphics(view);
        files = new DefaultAndroidFiles(getAssets(), this, false);
        Gdx.app = this;
        Gdx.graphics = graphics;
        Gdx.audio = audio;
        Gdx.input = input;
        Gdx.files = files;
        Gdx.gl = Gdx.gl20 = noGL();
        listener.create();
        listener.resize(graphics.getWidth(), graphics.getHeight());
        startLoop();
    }

    /** GL calls do nothing; shaders count as compiled and linked, with no attributes or uniforms. */
    private static GL20 noGL()
    {
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (proxy, method, args) ->
        {
            switch (method.getName())
            {
                case "glCreateShader":
                case "glCreateProgram":
                    return 1;
                case "glGetShaderiv":
                case "glGetProgramiv":
                    int name = (Integer) args[1];
                    ((IntBuffer) args[2]).put(0, name == GL20.GL_COMPILE_STATUS || name == GL20.GL_LINK_STATUS ? 1 : 0);
                    return null;
                case "glGetShaderInfoLog":
                case "glGetProgramInfoLog":
                    return "";
            }
            Class<?> type = method.getReturnType();
            if (type == int.class) return 0;
            if (type == boolean.class) return false;
            if (type == float.class) return 0f;
            if (type == long.class) return 0L;
            return null;
        });
    }

    @Override
    public ApplicationListener getApplicationListener()
    {
        return listener;
    }

    @Override
    public Graphics getGraphics()
    {
        return graphics;
    }

    @Override
    public Audio getAudio()
    {
        return audio;
    }

    @Override
    public Input getInput()
    {
        return input;
    }

    @Override
    public Files getFiles()
    {
        return files;
    }

    @Override
    public Net getNet()
    {
        // Gives null in this stub, unlike libGDX, whose Android application returns its networking
        // module.
        return null;
    }

    @Override
    public void log(String tag, String message)
    {
        // Logs every message through Android's Log, ignoring the log level and any logger set
        // through setApplicationLogger, and so do error and debug below. libGDX's Android
        // application skips messages above the set level and passes the rest to its application
        // logger.
        Log.i(tag, message);
    }

    @Override
    public void log(String tag, String message, Throwable exception)
    {
        Log.i(tag, message, exception);
    }

    @Override
    public void error(String tag, String message)
    {
        Log.e(tag, message);
    }

    @Override
    public void error(String tag, String message, Throwable exception)
    {
        Log.e(tag, message, exception);
    }

    @Override
    public void debug(String tag, String message)
    {
        Log.d(tag, message);
    }

    @Override
    public void debug(String tag, String message, Throwable exception)
    {
        Log.d(tag, message, exception);
    }

    @Override
    public void setLogLevel(int logLevel)
    {
        this.logLevel = logLevel;
    }

    @Override
    public int getLogLevel()
    {
        return logLevel;
    }

    @Override
    public void setApplicationLogger(ApplicationLogger logger)
    {
        this.logger = logger;
    }

    @Override
    public ApplicationLogger getApplicationLogger()
    {
        return logger;
    }

    @Override
    public ApplicationType getType()
    {
        return ApplicationType.Android;
    }

    @Override
    public int getVersion()
    {
        return Build.VERSION.SDK_INT;
    }

    @Override
    public long getJavaHeap()
    {
        return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
    }

    @Override
    public long getNativeHeap()
    {
        return android.os.Debug.getNativeHeapAllocatedSize();
    }

    @Override
    public Preferences getPreferences(String name)
    {
        return new AndroidPreferences(getSharedPreferences(name, MODE_PRIVATE));
    }

    @Override
    public Clipboard getClipboard()
    {
        // Gives null in this stub, unlike libGDX, which returns a clipboard backed by the
        // system's.
        return null;
    }

    @Override
    public void postRunnable(Runnable runnable)
    {
        synchronized (runnables)
        {
            runnables.add(runnable);
        }
    }

    @Override
    public void exit()
    {
        finish();
    }

    @Override
    public void addLifecycleListener(LifecycleListener listener)
    {
        synchronized (lifecycleListeners)
        {
            lifecycleListeners.add(listener);
        }
    }

    @Override
    public void removeLifecycleListener(LifecycleListener listener)
    {
        synchronized (lifecycleListeners)
        {
            lifecycleListeners.remove(listener);
        }
    }

    private List<LifecycleListener> lifecycleListeners()
    {
        synchronized (lifecycleListeners)
        {
            return new ArrayList<>(lifecycleListeners);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if (listener == null) return;
        for (LifecycleListener lifecycleListener : lifecycleListeners()) lifecycleListener.pause();
        listener.pause();
        stopLoop();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // the first resume comes with the start, when initialize starts the loop
        boolean first = firstResume;
        firstResume = false;
        if (listener == null || first) return;
        for (LifecycleListener lifecycleListener : lifecycleListeners()) lifecycleListener.resume();
        startLoop();
        listener.resume();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (listener == null) return;
        stopLoop();
        for (LifecycleListener lifecycleListener : lifecycleListeners()) lifecycleListener.dispose();
        listener.dispose();
    }

    private void startLoop()
    {
        running = true;
        lastFrameTime = -1;
        handler.removeCallbacks(frame);
        handler.postDelayed(frame, 16);
    }

    private void stopLoop()
    {
        running = false;
        handler.removeCallbacks(frame);
    }

    /** The size of the content view (the display's until it is laid out) and the current frame's delta. */
    static class ViewGraphics extends MockGraphics
    {
        private final View view;
        float delta;

        ViewGraphics(View view)
        {
            this.view = view;
        }

        @Override
        public int getWidth()
        {
            return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        }

        @Override
        public int getHeight()
        {
            return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
        }

        @Override
        public int getBackBufferWidth()
        {
            return getWidth();
        }

        @Override
        public int getBackBufferHeight()
        {
            return getHeight();
        }

        @Override
        public float getDeltaTime()
        {
            return delta;
        }
    }

    /** Holds the processor that the view feeds its touches to, and the time of the current touch. */
    static class TouchInput extends MockInput
    {
        private InputProcessor processor;
        long eventTime;

        @Override
        public void setInputProcessor(InputProcessor processor)
        {
            this.processor = processor;
        }

        @Override
        public InputProcessor getInputProcessor()
        {
            return processor;
        }

        @Override
        public long getCurrentEventTime()
        {
            return eventTime;
        }
    }

    static class StateAudio extends MockAudio
    {
        @Override
        public Sound newSound(FileHandle file)
        {
            return new StateSound(file);
        }

        @Override
        public Music newMusic(FileHandle file)
        {
            return new StateMusic(file);
        }
    }

    /**
     * Every play or loop starts an instance with a new id; an instance counts as playing until stopped.
     * Makes no sound.
     */
    public static class StateSound extends MockSound
    {
        private final Set<Long> playing = new HashSet<>();
        private long nextId;

        StateSound(FileHandle file)
        {
            // Opened once, so a missing file fails here as the engine's loader would.
            StreamUtils.closeQuietly(file.read());
        }

        @Override
        public long play(float volume)
        {
            playing.add(++nextId);
            return nextId;
        }

        @Override
        public long loop(float volume)
        {
            playing.add(++nextId);
            return nextId;
        }

        @Override
        public void stop(long id)
        {
            playing.remove(id);
        }

        @Override
        public void stop()
        {
            playing.clear();
        }

        public int playingCount()
        {
            return playing.size();
        }
    }

    /** Plays from play until pause or stop. Makes no sound. */
    static class StateMusic extends MockMusic
    {
        private boolean playing;

        StateMusic(FileHandle file)
        {
            // Opened once, so a missing file fails here as the engine's loader would.
            StreamUtils.closeQuietly(file.read());
        }

        @Override
        public void play()
        {
            playing = true;
        }

        @Override
        public void pause()
        {
            playing = false;
        }

        @Override
        public void stop()
        {
            playing = false;
        }

        @Override
        public boolean isPlaying()
        {
            return playing;
        }
    }
}
