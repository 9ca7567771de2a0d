/*
 * Immutable set of three boolean options, copied from an OptionsBuilder at construction, with
 * value equality over all three. EMPTY is built from a fresh builder, so all three of its options
 * are false.
 */
package app.games.callbacks;

public final class FeatureOptions {
    public static final FeatureOptions EMPTY = new FeatureOptions(new OptionsBuilder(null));
    private final boolean optionOne;
    private final boolean optionTwo;
    private final boolean optionThree;

    private FeatureOptions(OptionsBuilder builder) {
        optionOne = builder.getOptionOne();
        optionTwo = builder.getOptionTwo();
        optionThree = builder.getOptionThree();
    }

    FeatureOptions(OptionsBuilder builder, byte[] unused) {
        this(builder);
    }

    public static OptionsBuilder newBuilder() {
        return new OptionsBuilder(null);
    }

    public final boolean getOptionOne() {
        return optionOne;
    }

    public final boolean getOptionTwo() {
        return optionTwo;
    }

    public final boolean getOptionThree() {
        return optionThree;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so null and any object of another type are unequal.
        if (o == null || FeatureOptions.class != o.getClass()) return false;
        FeatureOptions other = (FeatureOptions) o;
        return optionOne == other.optionOne &&
               optionTwo == other.optionTwo &&
               optionThree == other.optionThree;
    }

    @Override
    public final int hashCode() {
        // Example: option one true, two false, three true gives 1, then 1*31+0 = 31, then 31*31+1
        // = 962.
        int result = optionOne ? 1 : 0;
        result = result * 31 + (optionTwo ? 1 : 0);
        return result * 31 + (optionThree ? 1 : 0);
    }
}
