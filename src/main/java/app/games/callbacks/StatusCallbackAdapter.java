/*
 * Adapts a ResultListener to a wrapped callback: success and failure both end in the same call on
 * it, so neither the result nor the status is passed on.
 */
package app.games.callbacks;

import com.google.android.gms.common.api.Status;

import callback.ResultListener;

final class StatusCallbackAdapter implements ResultListener {
    final com.google.android.gms.common.internal.b_2.e_2 callback;

    StatusCallbackAdapter(com.google.android.gms.common.internal.b_2.e_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        Status status = (Status) result;
        callback.a();
    }

    @Override
    public final void onFailure(Status status) {
        callback.a();
    }
}
