/*
 * Base binder stub for the games client interface. It answers transaction 1001 with the subclass's
 * parcelable and reports every other code as unhandled by returning false.
 */
package app.games.callbacks;

import android.os.Parcel;
import android.os.Parcelable;

import binder.ParcelHelper;
import binder.RemoteStub;

public abstract class GamesClientStub extends RemoteStub implements ParcelableSource {
    public GamesClientStub() {
        super("com.google.android.gms.games.internal.IGamesClient");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Transaction 1001 replies with the parcelable, preceded by a non-null marker.
        if (code == 1001) {
            Parcelable result = getParcelable();
            reply.writeNoException();
            int version = ParcelHelper.VERSION;
            reply.writeInt(1);
            // getParcelable must return non-null here, since there is no null branch; flag 1 is
            // Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the object as a reply value.
            result.writeToParcel(reply, 1);
            return true;
        }
        return false;
    }
}
