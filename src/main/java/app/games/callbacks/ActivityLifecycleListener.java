/*
 * Forwards application activity lifecycle events to an ActivityTracker. A started or resumed
 * activity becomes the tracker's current activity, and a destroyed activity is cleared from it.
 * The other lifecycle events are ignored.
 */
package app.games.callbacks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Objects;

final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    final ActivityTracker tracker;

    ActivityLifecycleListener(ActivityTracker tracker, byte[] unused) {
        // Fails fast with a NullPointerException, so a missing tracker shows up at construction
        // and not on the first lifecycle event.
        Objects.requireNonNull(tracker);
        this.tracker = tracker;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        tracker.clearActivity(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        tracker.setCurrentActivity(activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        tracker.setCurrentActivity(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
