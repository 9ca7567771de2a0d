/*
 * On service disconnect, delivers a result that ResultFactory builds from code 0 to the wrapped
 * result listener.
 */
package app.games.callbacks;

import callback.ResultListener;
import results.ResultFactory;

final class CallbackHolder extends CallbackStub {
    CallbackHolder(ResultListener callback) {
        super(callback);
    }

    @Override
    public final void onDisconnect() {
        deliver(ResultFactory.create(0));
    }
}
