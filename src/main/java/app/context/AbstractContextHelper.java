package app.context;

import android.content.Context;

import q2.c_2;
import q2.y_2;

import y2.d0_2;

/**
 * Base class that keeps the application context, a settings object and a helper obtained from
 * y_2.a for the context.
 */
public abstract class AbstractContextHelper
{
    private final Context appContext;

    private final c_2 settings;
    protected final d0_2 helper;

    protected AbstractContextHelper(Context ctx, c_2 settings)
    {
        this.helper = y_2.a(ctx);
        this.appContext = ctx.getApplicationContext();
        this.settings = settings;
    }
}
