// Stand-in for the libGDX engine (obfuscated name): AndroidApplication. Plain, paints nothing.
package t1;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.pool.p1_2;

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
            p1_2.advance(graphics.delta);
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
                n_2 processor = i_2.d.getInputProcessor();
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
        i_2.a = new c_2()
        {
            public q_2 h(String name)
            {
                return new q_2(getSharedPreferences(name, MODE_PRIVATE));
            }

            public c_2.a_2 getType()
            {
                return c_2.a_2.Android;
            }

            public void b(String tag, String msg)
            {
                Log.i(tag, msg);
            }
        };
        i_2.b = graphics;
        i_2.c = new Audio();
        i_2.d = new Input();
        i_2.e = new Files(getAssets());
        i_2.g = i_2.h = new GL20();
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
