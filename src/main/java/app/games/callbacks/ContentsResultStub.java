/*
 * Concrete games client stub that answers the parcelable request with the value fixed at
 * construction.
 */
package app.games.callbacks;

import com.google.android.gms.internal.games_v2.zzaf;

final class ContentsResultStub extends AbstractGamesClientStub {
    final zzaf parcelable;

    ContentsResultStub(zzaf parcelable) {
        super();
        this.parcelable = parcelable;
    }

    @Override
    public final zzaf getParcelable() {
        return parcelable;
    }
}
