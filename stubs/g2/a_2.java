// Stand-in for the libGDX engine (obfuscated name): Actions. Plain, paints nothing.
package g2;

/**
 * Builds the actions. Timed ones go from the value they find on their first act to the end value
 * over their duration; moveBy and rotateBy add their amount over it.
 */
public class a_2
{
    public static f2.a_2 b(float alpha)
    {
        return new e_2(alpha, 0f, null);
    }

    public static e_2 c(float alpha, float duration)
    {
        return new e_2(alpha, duration, null);
    }

    public static f2.a_2 e(float duration) // delay
    {
        return new Timed(duration, null)
        {
            void update(float percent)
            {
            }
        };
    }

    public static f2.a_2 f(float duration, c2.c_2 interpolation) // fadeIn
    {
        return new e_2(1f, duration, interpolation);
    }

    public static f2.a_2 g(float duration) // fadeOut
    {
        return new e_2(0f, duration, null);
    }

    public static f2.a_2 h(float duration, c2.c_2 interpolation) // fadeOut
    {
        return new e_2(0f, duration, interpolation);
    }

    public static f2.a_2 i(f2.a_2 action) // forever
    {
        return p(-1, action);
    }

    public static f2.a_2 j(float x, float y, float duration) // moveBy
    {
        return k(x, y, duration, null);
    }

    public static f2.a_2 k(final float x, final float y, float duration, c2.c_2 interpolation) // moveBy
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
                f2.b_2 target = getTarget();
                target.p0(target.N() + x * (percent - last), target.P() + y * (percent - last));
                last = percent;
            }
        };
    }

    public static n_2 l(f2.a_2 action1, f2.a_2 action2) // parallel
    {
        return new n_2(action1, action2);
    }

    public static f2.a_2 m() // removeActor
    {
        return new f2.a_2()
        {
            public boolean b(float delta)
            {
                getTarget().a0();
                return true;
            }
        };
    }

    public static f2.a_2 n(f2.b_2 actor) // removeActor(actor)
    {
        f2.a_2 action = m();
        action.setTarget(actor);
        return action;
    }

    public static f2.a_2 p(int count, f2.a_2 action) // repeat, -1 = forever
    {
        return new Repeat(count, action);
    }

    public static f2.a_2 q(final float degrees, float duration) // rotateBy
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
                getTarget().e0(degrees * (percent - last));
                last = percent;
            }
        };
    }

    public static f2.a_2 s(float x, float y) // scaleTo
    {
        return u(x, y, 0f, null);
    }

    public static f2.a_2 t(float x, float y, float duration) // scaleTo
    {
        return u(x, y, duration, null);
    }

    public static f2.a_2 u(final float x, final float y, float duration, c2.c_2 interpolation) // scaleTo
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
                getTarget().u0(startX + (x - startX) * percent);
                getTarget().v0(startY + (y - startY) * percent);
            }
        };
    }

    public static f2.a_2 v(f2.a_2 action1) // sequence
    {
        return new y_2(action1);
    }

    public static y_2 w(f2.a_2 action1, f2.a_2 action2)
    {
        return new y_2(action1, action2);
    }

    public static y_2 x(f2.a_2 action1, f2.a_2 action2, f2.a_2 action3)
    {
        return new y_2(action1, action2, action3);
    }

    public static y_2 y(f2.a_2 action1, f2.a_2 action2, f2.a_2 action3, f2.a_2 action4)
    {
        return new y_2(action1, action2, action3, action4);
    }

    public static y_2 z(f2.a_2 action1, f2.a_2 action2, f2.a_2 action3, f2.a_2 action4, f2.a_2 action5)
    {
        return new y_2(action1, action2, action3, action4, action5);
    }

    public static f2.a_2 A(final f2.k_2 touchable)
    {
        return new f2.a_2()
        {
            public boolean b(float delta)
            {
                getTarget().y0(touchable);
                return true;
            }
        };
    }

    public static f2.a_2 B(final boolean visible)
    {
        return new f2.a_2()
        {
            public boolean b(float delta)
            {
                getTarget().z0(visible);
                return true;
            }
        };
    }

    /**
     * Runs for duration seconds: begin on the first act, then update with the interpolated share of
     * the time passed (1 on the last act). Duration 0 is done on its first act.
     */
    abstract static class Timed extends f2.a_2
    {
        private final float duration;
        private final c2.c_2 interpolation;
        private float time;
        private boolean began, complete;

        Timed(float duration, c2.c_2 interpolation)
        {
            this.duration = duration;
            this.interpolation = interpolation;
        }

        public boolean b(float delta)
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
    private static class Repeat extends f2.a_2
    {
        private final int count;
        private final f2.a_2 action;
        private int executed;

        Repeat(int count, f2.a_2 action)
        {
            this.count = count;
            this.action = action;
        }

        public boolean b(float delta)
        {
            if (executed == count) return true;
            if (action.b(delta))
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

        public void setActor(f2.b_2 actor)
        {
            action.setActor(actor);
            super.setActor(actor);
        }
    }
}
