/*
 * Callback that ActivityTracker hands the current foreground activity whenever one becomes known.
 */
package app.games.callbacks;

import android.app.Activity;

public interface ActivityConsumer {
    void onActivityReady(Activity activity);
}
