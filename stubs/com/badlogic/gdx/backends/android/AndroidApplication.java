// Stand-in for the libGDX engine: AndroidApplication. Plain, paints nothing.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.utils.Timer;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;

/**
 * The Android backend: sets the engine's globals, shows a plain view whose touches reach the input
 * processor, and renders on a frame loop posted to the main looper every 16 ms.
 */
public class AndroidApplication extends Activity
{
    private ApplicationListener listener;
    private Graphics graphics;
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
            Timer.advance(graphics.delta);
            listener.render();
            if (running) handler.postDelayed(this, 16);
        }
    };

    public void initialize(ApplicationListener listener)
    {
        this.listener = listener;
        View view = new View(this)
        {
            @Override
            public boolean onTouchEvent(MotionEvent event)
            {
                InputProcessor processor = Gdx.input.getInputProcessor();
                if (processor == null) return true;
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
        graphics = new Graphics(view);
        Gdx.app = new Application()
        {
            public Preferences getPreferences(String name)
            {
                return new Preferences(getSharedPreferences(name, MODE_PRIVATE));
            }

            public Application.ApplicationType getType()
            {
                return Application.ApplicationType.Android;
            }

            public void log(String tag, String msg)
            {
                Log.i(tag, msg);
            }
        };
        Gdx.graphics = graphics;
        Gdx.audio = new Audio();
        Gdx.input = new Input();
        Gdx.files = new Files(getAssets());
        Gdx.gl = Gdx.gl20 = new GL20();
        listener.create();
        listener.resize(graphics.getWidth(), graphics.getHeight());
        startLoop();
    }

    public ApplicationListener getApplicationListener()
    {
        return listener;
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if (listener == null) return;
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
        startLoop();
        listener.resume();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (listener == null) return;
        stopLoop();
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
}
