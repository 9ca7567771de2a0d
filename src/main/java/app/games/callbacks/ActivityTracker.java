/*
 * Keeps a process-wide weak record of the most recently started or resumed activity and tells
 * registered consumers when it changes. Lifecycle events reach it through
 * ActivityLifecycleListener only after registerCallbacks has attached that listener to the
 * application. All mutable state is guarded by one lock. The activity and the consumers are both
 * held weakly, so the tracker keeps neither alive.
 */
package app.games.callbacks;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import checks.Preconditions;
import tasks.MainExecutor;

public final class ActivityTracker {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Holds the singleton; compareAndSet in getInstance ensures that only the first tracker stored
     * is ever returned.
     */
    private static final AtomicReference instance = new AtomicReference();
    private final Object lock = new Object();
    /**
     * The set is backed by a WeakHashMap, so a consumer that is no longer referenced elsewhere
     * drops out without being removed.
     */
    private final Set listeners = Collections.newSetFromMap(new WeakHashMap());
    private final Application application;
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks =
        new ActivityLifecycleListener(this, null);
    private boolean registered = false;
    private WeakReference activityRef;

    public ActivityTracker(Application application) {
        this.application = application;
    }

    public static ActivityTracker getInstance(Application application) {
        Preconditions.checkNotNull(application);
        AtomicReference ref = instance;
        ActivityTracker current = (ActivityTracker) ref.get();
        if (current != null) {
            return current;
        }
        // If two threads race here, both may build a tracker, but only one is stored and both
        // return it; the Application passed by the losing thread is ignored.
        ref.compareAndSet(null, new ActivityTracker(application));
        return (ActivityTracker) ref.get();
    }

    private final void notifyCurrentActivity(ActivityConsumer consumer) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        consumer.onActivityReady(activity);
    }

    public final void registerCallbacks() {
        synchronized (lock) {
            if (!registered) {
                application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                registered = true;
            }
        }
    }

    public final void addListener(ActivityConsumer consumer) {
        Preconditions.checkNotNull(consumer);
        synchronized (lock) {
            listeners.add(consumer);
        }
        // On the main thread the new consumer hears about the current activity at once; otherwise
        // the call is posted to the main executor so that it still runs on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyCurrentActivity(consumer);
        } else {
            MainExecutor.executor.execute(() -> notifyCurrentActivity(consumer));
        }
    }

    public final Activity getCurrentActivity() {
        synchronized (lock) {
            WeakReference ref = activityRef;
            if (ref == null) {
                return null;
            }
            return (Activity) ref.get();
        }
    }

    final void setCurrentActivity(Activity activity) {
        Preconditions.checkNotNull(activity);
        synchronized (lock) {
            // Listeners are called only when the activity actually changes, so a start followed by
            // a resume of the same activity notifies them once; they run while the lock is held.
            if (getCurrentActivity() != activity) {
                activityRef = new WeakReference(activity);
                for (Object obj : listeners) {
                    ((ActivityConsumer) obj).onActivityReady(activity);
                }
                return;
            }
        }
    }

    final void clearActivity(Activity activity) {
        synchronized (lock) {
            WeakReference ref = activityRef;
            if (ref != null) {
                // Clears only when the destroyed activity is still the current one, so destroying
                // an older activity after a newer one has started leaves the newer one in place.
                if (ref.get() == activity) {
                    activityRef = null;
                }
                return;
            }
        }
    }
}
