/*
 * Client-side proxy for the games service. Each method packs its arguments into a parcel in a
 * fixed order and sends it under its own transaction code. Only getIntent and getRoomIntent read a
 * reply: they pull an Intent out of it and recycle the reply parcel. The other methods return
 * nothing.
 */
package app.games.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import binder.BinderProxyBase;
import binder.ParcelHelper;

public final class GamesServiceProxy extends BinderProxyBase implements IInterface {
    GamesServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.games.internal.IGamesService");
    }

    public final void registerCallbacks(GamesCallbacks callback) {
        Parcel parcel = obtainParcel();
        // The callback goes over as a binder interface so that the service can call back into this
        // process.
        ParcelHelper.writeInterface(parcel, callback);
        transact(5002, parcel);
    }

    public final void setConnection(IBinder connection, Bundle extras) {
        Parcel parcel = obtainParcel();
        parcel.writeStrongBinder(connection);
        // The order must match what the service reads: the binder comes first, then the bundle.
        ParcelHelper.writeBundle(parcel, extras);
        transact(5005, parcel);
    }

    public final Intent getIntent() {
        Parcel result = transactForResult(9005, obtainParcel());
        // The reply parcel is recycled right after the Intent is read, so it must not be touched
        // afterwards.
        Intent intent = (Intent) ParcelHelper.readParcelable(result, Intent.CREATOR);
        result.recycle();
        return intent;
    }

    public final void setSessionId(long sessionId) {
        Parcel parcel = obtainParcel();
        parcel.writeLong(sessionId);
        transact(5001, parcel);
    }

    public final void joinRoomWithBinder(GamesCallbacks callback, String roomId, IBinder binder,
            Bundle extras) {
        Parcel parcel = obtainParcel();
        // Writes the callback, room id, binder and extras in that order; changing the order would
        // misalign what the service reads.
        ParcelHelper.writeInterface(parcel, callback);
        parcel.writeString(roomId);
        parcel.writeStrongBinder(binder);
        ParcelHelper.writeBundle(parcel, extras);
        transact(5024, parcel);
    }

    public final void submitScore(GamesCallbacks callback, String leaderboardId, long score,
            String metadata) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeInterface(parcel, callback);
        parcel.writeString(leaderboardId);
        // The score is written as a 64-bit long, between the leaderboard id and the metadata
        // string.
        parcel.writeLong(score);
        parcel.writeString(metadata);
        transact(7002, parcel);
    }

    public final Intent getRoomIntent(String roomId, int minVal, int maxVal) {
        Parcel parcel = obtainParcel();
        parcel.writeString(roomId);
        parcel.writeInt(minVal);
        parcel.writeInt(maxVal);
        // The room id and both ints are written in that order, and the reply is read the same way
        // as in getIntent.
        Parcel result = transactForResult(18001, parcel);
        Intent intent = (Intent) ParcelHelper.readParcelable(result, Intent.CREATOR);
        result.recycle();
        return intent;
    }

    public final void disconnect() {
        // Sends a request that carries no arguments.
        transact(5006, obtainParcel());
    }

    public final void attachGameListener(ParcelableSource listener, long sessionId) {
        Parcel parcel = obtainParcel();
        // Takes a ParcelableSource, such as a GamesClientStub subclass, followed by the session id
        // as a long.
        ParcelHelper.writeInterface(parcel, listener);
        parcel.writeLong(sessionId);
        transact(15501, parcel);
    }
}
