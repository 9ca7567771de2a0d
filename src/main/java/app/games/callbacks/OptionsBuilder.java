/*
 * Mutable builder for FeatureOptions. All options start false, each setter turns its option on and
 * returns the builder for chaining, and build copies the current values into a new FeatureOptions.
 */
package app.games.callbacks;

public final class OptionsBuilder {
    private boolean optionOne = false;
    private boolean optionTwo = false;
    private boolean optionThree = false;

    OptionsBuilder(byte[] unused) {
    }

    // The setters ignore their argument and always enable the option.
    public final OptionsBuilder setOptionOne(boolean value) {
        optionOne = true;
        return this;
    }

    public final OptionsBuilder setOptionTwo(boolean value) {
        optionTwo = true;
        return this;
    }

    public final OptionsBuilder setOptionThree(boolean value) {
        optionThree = true;
        return this;
    }

    /**
     * Later changes to the builder do not affect options already built, because FeatureOptions
     * copies the fields.
     */
    public final FeatureOptions build() {
        return new FeatureOptions(this, null);
    }

    final boolean getOptionOne() {
        return optionOne;
    }

    final boolean getOptionTwo() {
        return optionTwo;
    }

    final boolean getOptionThree() {
        return optionThree;
    }
}
