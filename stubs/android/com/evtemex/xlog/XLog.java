// Stand-in for com.evtemex.xlog.XLog (the maker's logging library, not served): logs through
// android.util.Log, filling each "{}" in the message with the next argument in order. A Throwable
// left over after the placeholders are filled is logged with its stack trace.
package com.evtemex.xlog;

import android.util.Log;

public final class XLog {
    private XLog() {
    }

    public static void d(String tag, String message, Object... args) {
        log(Log.DEBUG, tag, message, args);
    }

    public static void i(String tag, String message, Object... args) {
        log(Log.INFO, tag, message, args);
    }

    public static void w(String tag, String message, Object... args) {
        log(Log.WARN, tag, message, args);
    }

    public static void e(String tag, String message, Object... args) {
        log(Log.ERROR, tag, message, args);
    }

    private static void log(int priority, String tag, String message, Object[] args) {
        StringBuilder text = new StringBuilder();
        int used = 0;
        String msg = String.valueOf(message);
        int from = 0;
        int at;
        while (args != null && used < args.length && (at = msg.indexOf("{}", from)) >= 0) {
            text.append(msg, from, at).append(args[used++]);
            from = at + 2;
        }
        text.append(msg.substring(from));
        Throwable error = null;
        if (args != null && used < args.length && args[args.length - 1] instanceof Throwable) {
            error = (Throwable) args[args.length - 1];
        }
        if (error != null) {
            text.append('\n').append(Log.getStackTraceString(error));
        }
        Log.println(priority, tag, text.toString());
    }
}
