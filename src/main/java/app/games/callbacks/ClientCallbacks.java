/*
 * Binder stub that keeps a non-null reference to its owning GamesClient and declares no
 * transaction handling of its own.
 */
package app.games.callbacks;

import java.util.Objects;

import binder.BinderStubBase;

final class ClientCallbacks extends BinderStubBase {
    final GamesClient owner;

    ClientCallbacks(GamesClient client) {
        super();
        Objects.requireNonNull(client);
        owner = client;
    }
}
