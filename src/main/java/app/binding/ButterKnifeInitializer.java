package app.binding;

import butterknife.Unbinder;

public final class ButterKnifeInitializer {
    static {
        // Forces the Unbinder class to load
        Unbinder unbinder = Unbinder.EMPTY;
    }

    /**
     * Same as initialize().
     */
    public static void inject() {
        initialize();
    }

    /**
     * Empty on purpose: calling it forces class initialization, which loads Unbinder.
     */
    public static void initialize() { /* Triggers the static initializer. */ }

}
