// Stand-in for the libGDX engine: Actions. Plain, paints nothing.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Builds the actions. Timed ones go from the value they find on their first act to the end value
 * over their duration; moveBy and rotateBy add their amount over it.
 */
public class Actions
{
    public static Action alpha(float alpha)
    {
        return new AlphaAction(alpha, 0f, null);
    }

    public static AlphaAction alpha(float alpha, float duration)
    {
        return new AlphaAction(alpha, duration, null);
    }

    public static Action delay(float duration) // delay
    {
        return new Timed(duration, null)
        {
            void update(float percent)
            {
            }
        };
    }

    public static Action fadeIn(float duration, Interpolation interpolation) // fadeIn
    {
        return new AlphaAction(1f, duration, interpolation);
    }

    public static Action fadeOut(float duration) // fadeOut
    {
        return new AlphaAction(0f, duration, null);
    }

    public static Action fadeOut(float duration, Interpolation interpolation) // fadeOut
    {
        return new AlphaAction(0f, duration, interpolation);
    }

    public static Action forever(Action action) // forever
    {
        return repeat(-1, action);
    }

    public static Action moveBy(float x, float y, float duration) // moveBy
    {
        return moveBy(x, y, duration, null);
    }

    public static Action moveBy(final float x, final float y, float duration, Interpolation interpolation) // moveBy
    {
        return new Timed(duration, interpolation)
        {
            private float last;

            void begin()
            {
                last = 0f;
            }

            void update(float percent)
            {
                Actor target = getTarget();
                target.setPosition(target.getX() + x * (percent - last), target.getY() + y * (percent - last));
                last = percent;
            }
        };
    }

    public static ParallelAction parallel(Action action1, Action action2) // parallel
    {
        return new ParallelAction(action1, action2);
    }

    public static Action removeActor() // removeActor
    {
        return new Action()
        {
            public boolean act(float delta)
            {
                getTarget().remove();
                return true;
            }
        };
    }

    public static Action removeActor(Actor actor) // removeActor(actor)
    {
        Action action = removeActor();
        action.setTarget(actor);
        return action;
    }

    public static Action repeat(int count, Action action) // repeat, -1 = forever
    {
        return new Repeat(count, action);
    }

    public static Action rotateBy(final float degrees, float duration) // rotateBy
    {
        return new Timed(duration, null)
        {
            private float last;

            void begin()
            {
                last = 0f;
            }

            void update(float percent)
            {
                getTarget().rotateBy(degrees * (percent - last));
                last = percent;
            }
        };
    }

    public static Action scaleTo(float x, float y) // scaleTo
    {
        return scaleTo(x, y, 0f, null);
    }

    public static Action scaleTo(float x, float y, float duration) // scaleTo
    {
        return scaleTo(x, y, duration, null);
    }

    public static Action scaleTo(final float x, final float y, float duration, Interpolation interpolation) // scaleTo
    {
        return new Timed(duration, interpolation)
        {
            private float startX, startY;

            void begin()
            {
                startX = getTarget().getScaleX();
                startY = getTarget().getScaleY();
            }

            void update(float percent)
            {
                getTarget().setScaleX(startX + (x - startX) * percent);
                getTarget().setScaleY(startY + (y - startY) * percent);
            }
        };
    }

    public static Action sequence(Action action1) // sequence
    {
        return new SequenceAction(action1);
    }

    public static SequenceAction sequence(Action action1, Action action2)
    {
        return new SequenceAction(action1, action2);
    }

    public static SequenceAction sequence(Action action1, Action action2, Action action3)
    {
        return new SequenceAction(action1, action2, action3);
    }

    public static SequenceAction sequence(Action action1, Action action2, Action action3, Action action4)
    {
        return new SequenceAction(action1, action2, action3, action4);
    }

    public static SequenceAction sequence(Action action1, Action action2, Action action3, Action action4, Action action5)
    {
        return new SequenceAction(action1, action2, action3, action4, action5);
    }

    public static Action touchable(final Touchable touchable)
    {
        return new Action()
        {
            public boolean act(float delta)
            {
                getTarget().setTouchable(touchable);
                return true;
            }
        };
    }

    public static Action visible(final boolean visible)
    {
        return new Action()
        {
            public boolean act(float delta)
            {
                getTarget().setVisible(visible);
                return true;
            }
        };
    }

    /**
     * Runs for duration seconds: begin on the first act, then update with the interpolated share of
     * the time passed (1 on the last act). Duration 0 is done on its first act.
     */
    abstract static class Timed extends Action
    {
        private final float duration;
        private final Interpolation interpolation;
        private float time;
        private boolean began, complete;

        Timed(float duration, Interpolation interpolation)
        {
            this.duration = duration;
            this.interpolation = interpolation;
        }

        public boolean act(float delta)
        {
            if (complete) return true;
            if (!began)
            {
                begin();
                began = true;
            }
            time += delta;
            complete = time >= duration;
            float percent = complete ? 1f : time / duration;
            update(interpolation == null ? percent : interpolation.apply(percent));
            return complete;
        }

        public void restart()
        {
            time = 0f;
            began = false;
            complete = false;
        }

        void begin()
        {
        }

        abstract void update(float percent);
    }

    /**
     * Runs its action count times (-1: forever), restarting it after each run.
     */
    private static class Repeat extends Action
    {
        private final int count;
        private final Action action;
        private int executed;

        Repeat(int count, Action action)
        {
            this.count = count;
            this.action = action;
        }

        public boolean act(float delta)
        {
            if (executed == count) return true;
            if (action.act(delta))
            {
                if (count > 0) executed++;
                if (executed == count) return true;
                action.restart();
            }
            return false;
        }

        public void restart()
        {
            executed = 0;
            action.restart();
        }

        public void setActor(Actor actor)
        {
            action.setActor(actor);
            super.setActor(actor);
        }
    }
}
