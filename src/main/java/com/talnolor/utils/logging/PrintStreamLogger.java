/*
 * Prints log messages to two PrintStreams, gating each message on a master switch and on a switch
 * for its channel. Raw, trace, info, debug and warning messages go to the out stream; severe,
 * error and fatal error messages and stack traces go to the err stream. Every channel except raw
 * puts a settable tag before the message and prints it with println. All switches start on, and
 * disable() leaves the channel flags as they are, so enable() brings back whatever channel state
 * was set while logging was off. The Logger interface's Object, format and toggle defaults all end
 * in the String methods and switches here.
 */
package com.talnolor.utils.logging;

import java.io.PrintStream;

/**
 * A pre-implemented {@link Logger} which uses {@link PrintStream}s to print text.
 */
public class PrintStreamLogger implements Logger {
	private final PrintStream out;
	private final PrintStream err;

	/**
	 * Checked before every channel flag; println and flush depend on this flag alone.
	 */
	private boolean enabled = true;

	/**
	 * A message prints only when both its channel's flag and enabled are true.
	 */
	private boolean rawEnabled = true;
	private boolean traceEnabled = true;
	private boolean infoEnabled = true;
	private boolean debugEnabled = true;
	private boolean warningEnabled = true;
	private boolean severeEnabled = true;
	private boolean errorEnabled = true;
	private boolean fatalErrorEnabled = true;
	private boolean stackTraceEnabled = true;

	/**
	 * Each tag is joined to the message by plain string concatenation with no separator added, so
	 * the trailing space in each default keeps tag and text apart; a null tag would print as
	 * "null".
	 */
	private String traceTag = "[TRACE] ";
	private String infoTag = "[INFO] ";
	private String debugTag = "[DEBUG] ";
	private String warningTag = "[WARNING] ";
	private String severeTag = "[SEVERE] ";
	private String errorTag = "[ERROR] ";
	private String fatalErrorTag = "[FATAL ERROR] ";

	public PrintStreamLogger(PrintStream out, PrintStream err) {
		this.out = out;
		this.err = err;
	}

	@Override
	public void enable() {
		enabled = true;
	}

	@Override
	public void disable() {
		enabled = false;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public boolean isRawEnabled() {
		return rawEnabled;
	}

	@Override
	public void disableRaw() {
		rawEnabled = false;
	}

	@Override
	public void enableRaw() {
		rawEnabled = true;
	}

	@Override
	public boolean isTraceEnabled() {
		return traceEnabled;
	}

	@Override
	public void disableTrace() {
		traceEnabled = false;
	}

	@Override
	public void enableTrace() {
		traceEnabled = true;
	}

	@Override
	public boolean isInfoEnabled() {
		return infoEnabled;
	}

	@Override
	public void disableInfo() {
		infoEnabled = false;
	}

	@Override
	public void enableInfo() {
		infoEnabled = true;
	}

	@Override
	public boolean isDebugEnabled() {
		return debugEnabled;
	}

	@Override
	public void disableDebug() {
		debugEnabled = false;
	}

	@Override
	public void enableDebug() {
		debugEnabled = true;
	}

	@Override
	public boolean isWarningEnabled() {
		return warningEnabled;
	}

	@Override
	public void disableWarning() {
		warningEnabled = false;
	}

	@Override
	public void enableWarning() {
		warningEnabled = true;
	}

	@Override
	public boolean isSevereEnabled() {
		return severeEnabled;
	}

	@Override
	public void disableSevere() {
		severeEnabled = false;
	}

	@Override
	public void enableSevere() {
		severeEnabled = true;
	}

	@Override
	public boolean isErrorEnabled() {
		return errorEnabled;
	}

	@Override
	public void disableError() {
		errorEnabled = false;
	}

	@Override
	public void enableError() {
		errorEnabled = true;
	}

	@Override
	public boolean isFatalErrorEnabled() {
		return fatalErrorEnabled;
	}

	@Override
	public void disableFatalError() {
		fatalErrorEnabled = false;
	}

	@Override
	public void enableFatalError() {
		fatalErrorEnabled = true;
	}

	@Override
	public boolean isStackTraceEnabled() {
		return stackTraceEnabled;
	}

	@Override
	public void disableStackTrace() {
		stackTraceEnabled = false;
	}

	@Override
	public void enableStackTrace() {
		stackTraceEnabled = true;
	}

	@Override
	public void raw(String message) {
		// Raw is the only channel with no tag, so the message is printed exactly as given.
		if(enabled && rawEnabled) {
			out.println(message);
		}
	}

	@Override
	public void trace(String message) {
		if(enabled && traceEnabled) {
			out.println(traceTag + message);
		}
	}

	@Override
	public void info(String message) {
		if(enabled && infoEnabled) {
			out.println(infoTag + message);
		}
	}

	@Override
	public void debug(String message) {
		if(enabled && debugEnabled) {
			out.println(debugTag + message);
		}
	}

	@Override
	public void warning(String message) {
		if(enabled && warningEnabled) {
			out.println(warningTag + message);
		}
	}

	@Override
	public void severe(String message) {
		if(enabled && severeEnabled) {
			// Severe, error and fatal error write to err rather than out, so with the default
			// logger in Logging they reach System.err.
			err.println(severeTag + message);
		}
	}

	@Override
	public void error(String message) {
		if(enabled && errorEnabled) {
			err.println(errorTag + message);
		}
	}

	@Override
	public void fatalError(String message) {
		if(enabled && fatalErrorEnabled) {
			err.println(fatalErrorTag + message);
		}
	}

	@Override
	public void printStackTrace(Throwable throwable) {
		if(enabled && stackTraceEnabled) {
			// err is flushed right after the trace so that it appears at once; the other channels
			// leave flushing to the stream itself or to flush().
			throwable.printStackTrace(err);
			flushErr();
		}
	}

	@Override
	public void println() {
		if(enabled) {
			out.println();
		}
	}

	@Override
	public void flush() {
		// While enabled is false, buffered text stays in both streams until flushOut, flushErr or
		// a later flush() made while enabled.
		if(enabled) {
			flushOut();
			flushErr();
		}
	}

	/**
	 * Flushes the raw, trace, info, debug and warning output stream.
	 */
	public void flushOut() {
		// Unlike flush(), flushOut and flushErr do not check the master switch.
		out.flush();
	}

	/**
	 * Flushes the severe, error, fatal error and stack trace output stream.
	 */
	public void flushErr() {
		err.flush();
	}

	/**
	 * Returns the raw, trace, info, debug and warning output stream.
	 */
	public PrintStream getOut() {
		return out;
	}

	/**
	 * Returns the severe, error, fatal error and stack trace output stream.
	 */
	public PrintStream getErr() {
		return err;
	}

	public String getTraceTag() {
		return traceTag;
	}

	/**
	 * A new tag applies only to trace messages printed after this call; lines already written keep
	 * the old tag. The other tag setters below work the same way for their own channels.
	 */
	public void setTraceTag(String tag) {
		this.traceTag = tag;
	}

	public String getInfoTag() {
		return infoTag;
	}

	public void setInfoTag(String tag) {
		this.infoTag = tag;
	}

	public String getDebugTag() {
		return debugTag;
	}

	public void setDebugTag(String tag) {
		this.debugTag = tag;
	}

	public String getWarningTag() {
		return warningTag;
	}

	public void setWarningTag(String tag) {
		this.warningTag = tag;
	}

	public String getSevereTag() {
		return severeTag;
	}

	public void setSevereTag(String tag) {
		this.severeTag = tag;
	}

	public String getErrorTag() {
		return errorTag;
	}

	public void setErrorTag(String tag) {
		this.errorTag = tag;
	}

	public String getFatalErrorTag() {
		return fatalErrorTag;
	}

	public void setFatalErrorTag(String tag) {
		this.fatalErrorTag = tag;
	}
}
