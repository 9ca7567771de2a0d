/*
 * Process-wide one-way flag: once setFlag is called it stays true, and the volatile field makes
 * that change visible to every thread.
 */
package app.games.callbacks;

public final class FlagHolder {
    private static final FlagHolder instance = new FlagHolder();
    private volatile boolean flagSet = false;

    FlagHolder() {
    }

    public static FlagHolder getInstance() {
        return instance;
    }

    public final boolean isFlagSet() {
        return flagSet;
    }

    public final void setFlag() {
        flagSet = true;
    }
}
