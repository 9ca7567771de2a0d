// Stand-in for the libGDX engine (obfuscated name): Timer. Plain, paints nothing.
package app.pool;

import java.util.ArrayList;

/**
 * Runs each scheduled task once, when AndroidApplication's frame loop has advanced it by its delay.
 */
public class p1_2
{
    private static final ArrayList<a_2> tasks = new ArrayList<>();

    public static void d(a_2 task, float delaySeconds) // schedule
    {
        task.remaining = delaySeconds;
        tasks.add(task);
    }

    /**
     * Called by the frame loop with the frame's delta; runs the tasks that are due.
     */
    public static void advance(float delta)
    {
        for (a_2 task : new ArrayList<>(tasks))
        {
            task.remaining -= delta;
            if (task.remaining <= 0f)
            {
                tasks.remove(task);
                task.run();
            }
        }
    }

    /**
     * Task.
     */
    public abstract static class a_2
    {
        private float remaining;

        public abstract void run();
    }
}
