package de.renvarix.worldManager;

import java.io.File;

/**
 * No-op logger: every call is ignored and both level checks report disabled.
 */
public class Logger {
    public void debug(Object message, Object arg1, Object arg2) {}
    public void debug(Object message, Object arg) {}
    /**
     * Always false, so callers that test this before building debug messages skip that work
     * entirely.
     */
    public boolean isDebugEnabled() {return false;}
    public void trace(String message) {}
    /**
     * Always false as well, so any trace output guarded by this check is never assembled.
     */
    public boolean isTraceEnabled() {return false;}
    public void trace(String command, File file) {}
    public void debug(String message) {}
}
