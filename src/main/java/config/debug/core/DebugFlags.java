package config.debug.core;

/**
 * Process-wide debug switch. MyApp sets it in the main process from the build type (true in debug
 * builds); it stays false elsewhere.
 */
public final class DebugFlags {

    public static volatile boolean enabled;

    private DebugFlags() {
    }
}
