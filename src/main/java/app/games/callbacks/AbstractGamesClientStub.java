/*
 * Abstract base that adds nothing to GamesClientStub; subclasses still supply the parcelable it
 * serves.
 */
package app.games.callbacks;

public abstract class AbstractGamesClientStub extends GamesClientStub {
}
