/*
 * Binder interface for objects that hand out one parcelable value on request.
 */
package app.games.callbacks;

import android.os.IInterface;

import com.google.android.gms.internal.games_v2.zzaf;

public interface ParcelableSource extends IInterface {
    zzaf getParcelable();
}
