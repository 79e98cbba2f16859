package me.jessyan.autosize;

/**
 * Stand-in for AndroidAutoSize's configuration (not served here): the design width that densities
 * are computed from, and whether font scaling is left out. Only the members the app calls.
 */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    /**
     * Fixed here; the library reads manifest meta-data.
     */
    int designWidthInDp = 360;
    boolean excludeFontScale;
    private boolean log;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
        return this;
    }

    public AutoSizeConfig setLog(boolean log) {
        this.log = log;
        return this;
    }
}
