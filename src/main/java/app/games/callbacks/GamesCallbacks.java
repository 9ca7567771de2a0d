/*
 * Binder interface through which the games service reports results back to the client, with one
 * method per kind of load or event. Most results arrive as DataHolder rows. Scores carry two
 * holders, and a snapshot commit carries a holder, an id and three Contents. The remaining methods
 * carry a Status or int code with strings or a list, and onDisconnect carries nothing.
 */
package app.games.callbacks;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;

import java.util.List;

public interface GamesCallbacks extends IInterface {
    void onGamesLoaded(DataHolder dataHolder);

    void onPlayerLoaded(DataHolder dataHolder);

    void onEventsLoaded(DataHolder dataHolder);

    void onQuestsLoaded(DataHolder dataHolder);

    void onAchievementsLoaded(DataHolder dataHolder);

    void onLeaderboardsLoaded(DataHolder dataHolder);

    void onScoresLoaded(DataHolder dataHolder, DataHolder dataHolder2);

    void onContainersLoaded(DataHolder dataHolder);

    void onSnapshotsLoaded(DataHolder dataHolder);

    void onInvitesLoaded(Status status, String token, List invites);

    void onInvitationRemoved(int statusCode, String invitationId);

    void onRequestsLoaded(DataHolder dataHolder);

    void onMatchesLoaded(DataHolder dataHolder);

    void onTokenReceived(int statusCode, String result);

    void onSnapshotCommitted(DataHolder dataHolder, String snapshotId, Contents currentContents,
            Contents resolvedContents, Contents metadata);

    void onSnapshotContentsLoaded(DataHolder dataHolder, Contents contents);

    void onDisconnect();

    void onStatusWithToken(Status status, String token);
}
