package com.meltavik.primaryeducation.utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.Hashtable;

/**
 * Log基类
 */
public class LogUtil {

    private static final String JAMES = "@平常测试@ ";
    private static LogUtil jlog;

    private static final int logLevel = 2;
    public static final String tag = "[" + "DEBUG" + "]";
    private String mClassName; // 调用log的类名
    private static Hashtable<String, LogUtil> sLoggerTable = new Hashtable<String, LogUtil>();
    public static boolean isDebug = false;

    private LogUtil(String name) {
        mClassName = name;
    }

    private static LogUtil getLogger(String className) {
        LogUtil classLogger = sLoggerTable.get(className);
        if (classLogger == null) {
            classLogger = new LogUtil(className);
            sLoggerTable.put(className, classLogger);
        }

        return classLogger;
    }

    /**
     * Creates the shared logger on first call with JAMES as its class-name prefix, then returns
     * that same instance.
     */
    public static LogUtil getInstense() {
        if (jlog == null) {
            jlog = new LogUtil(JAMES);
        }
        return jlog;
    }

    /**
     * 获取当前的类，方法，线程和行
     */
    private String getFunctionName() {
        // Native frames, Thread frames (getStackTrace itself) and this logger's own frames are
        // skipped, so the first frame left is the caller, e.g. "[ main: Foo.java:42 onCreate ]"
        // after the prefix.
        StackTraceElement[] sts = Thread.currentThread().getStackTrace();

        if (sts == null) {
            return null;
        }

        for (StackTraceElement st : sts) {
            if (st.isNativeMethod()) {
                continue;
            }

            if (st.getClassName().equals(Thread.class.getName())) {
                continue;
            }

            if (st.getClassName().equals(this.getClass().getName())) {
                continue;
            }

            return mClassName + "[ " + Thread.currentThread().getName() + ": "
                    + st.getFileName() + ":" + st.getLineNumber() + " "
                    + st.getMethodName() + " ]";
        }

        // Null when every frame was skipped; the logging methods then write the message without a
        // prefix.
        return null;
    }

    public void i(Object str) {

        if (isDebug) {
            String name = getFunctionName();
            if (name != null) {
                Log.i(tag, name + " - " + str);
            } else {
                Log.i(tag, str.toString());
            }
        }

    }

    public void d(Object str) {

        if (isDebug) {

            String name = getFunctionName();
            if (name != null) {
                Log.d(tag, name + " - " + str);
            } else {
                Log.d(tag, str.toString());
            }

        }
    }

    public void v(Object str) {

        if (isDebug) {

            String name = getFunctionName();
            if (name != null) {
                Log.v(tag, name + " - " + str);
            } else {
                Log.v(tag, str.toString());
            }

        }
    }

    public void w(Object str) {

        if (isDebug) {

            String name = getFunctionName();
            if (name != null) {
                Log.w(tag, name + " - " + str);
            } else {
                Log.w(tag, str.toString());
            }

        }
    }

    public static void errer(String msg) {
        warnInfo(JAMES, msg);
    }

    public static void e(Throwable tr) {
        Log.e(tag, "", tr);
    }

    public void e(Object str) {
        int segmentSize = 3 * 1024;
        // The length is measured before the isDebug check, so String.valueOf turns a null str into
        // "null" of length 4.
        long length = String.valueOf(str).length();

        if (isDebug) {

            String name = getFunctionName();

            if (name != null) {

                if (length <= segmentSize) {// 长度小于等于限制直接打印
                    Log.e(tag, name + " - " + unicodeToUTF_8(String.valueOf(str)));
                } else {
                    // Worked example: a 7000-character message logs characters 0 to 3071, then
                    // 3072 to 6143, then the last 856 in the call after the loop, each with the
                    // same prefix.
                    while (String.valueOf(str).length() > segmentSize) {// 循环分段打印日志
                        String logContent = String.valueOf(str).substring(0, segmentSize);
                        str = String.valueOf(str).substring(segmentSize);
                        Log.e(tag, name + " - " + unicodeToUTF_8(logContent));
                    }
                    Log.e(tag, name + " - " + unicodeToUTF_8(String.valueOf(str)));
                }

            } else {
                Log.e(tag, unicodeToUTF_8(String.valueOf(str)));
            }

        }
    }

    public static void warnInfo(String tag, String msg) {

        // Logs under the tag passed by the caller rather than the shared tag, and skips null or
        // empty messages.
        if (isDebug && !TextUtils.isEmpty(msg)) {

            Log.w(tag, msg);
        }
    }

    /**
     * 错误log
     */
    public void e(Exception ex) {
        if (isDebug)
            Log.e(tag, "error", ex);
    }

    public void e(String log, Throwable tr) {
        if (isDebug) {
            String line = getFunctionName();
            Log.e(tag, "{Thread:" + Thread.currentThread().getName() + "}" + "[" + mClassName + line + ":] " + log + "\n", tr);
        }
    }

    public static String unicodeToUTF_8(String src) {
        if (src == null) {
            return null;
        }
        // Prints every input to standard output, whatever isDebug is.
        System.out.println("src: " + src);

        StringBuilder out = new StringBuilder();

        for (int i = 0; i < src.length();) {
            char c = src.charAt(i);
            if (i + 6 <= src.length() && c == '\\' && src.charAt(i + 1) == 'u') {
                String s = src.substring(i + 2, i + 6);
                try {
                    out.append((char) Integer.parseInt(s, 16));
                } catch (NumberFormatException nfe) {
                    nfe.fillInStackTrace();
                }
                i += 6;
                continue;
            }
            out.append(src.charAt(i));
            i++;
        }

        return out.toString();
    }
}
