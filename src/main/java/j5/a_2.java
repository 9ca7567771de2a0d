package j5;

import java.lang.reflect.Field;

import o5.i_2;

/**
 * Adds a suppressed exception directly when the API level is 19 or higher
 * (or unknown), otherwise defers to the superclass.
 */
public abstract class a_2 extends i5.a_2
{
	@Override
	public void a(Throwable cause, Throwable exception)
	{
		i_2.e(cause, "cause");
		i_2.e(exception, "exception");
		// An unknown SDK version counts as new enough, so non-Android runtimes also use
		// addSuppressed.
		if (c(19))
		{
			cause.addSuppressed(exception);
		}
		else
		{
			super.a(cause, exception);
		}
	}

	private final boolean c(int version)
	{
		Integer sdkVersion = a_3.b;
		return sdkVersion == null || sdkVersion.intValue() >= version;
	}

	private static final class a_3
	{
		public static final a_3 a = new a_3();
		public static final Integer b;

		// read android.os.Build.VERSION.SDK_INT by reflection; null when unavailable
		static
		{
			Integer version;
			try
			{
				Field f = Class.forName("android.os.Build$VERSION").getField("SDK_INT");
				Object o = f.get(null);
				version = o instanceof Integer ? (Integer) o : null;
			}
			catch (Throwable ignored)
			{
				version = null;
			}
			// Zero or negative values are treated as unavailable and stored as null.
			b = version != null && version.intValue() > 0 ? version: null;
		}
	}
}
