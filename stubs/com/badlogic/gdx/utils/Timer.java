// Stand-in for the libGDX engine: Timer. Plain, paints nothing.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

/**
 * Runs each scheduled task once, when AndroidApplication's frame loop has advanced it by its delay.
 */
public class Timer
{
    private static final ArrayList<Task> tasks = new ArrayList<>();

    public static void schedule(Task task, float delaySeconds) // schedule
    {
        task.remaining = delaySeconds;
        tasks.add(task);
    }

    /**
     * Called by the frame loop with the frame's delta; runs the tasks that are due.
     */
    public static void advance(float delta)
    {
        for (Task task : new ArrayList<>(tasks))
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
    public abstract static class Task
    {
        private float remaining;

        public abstract void run();
    }
}
