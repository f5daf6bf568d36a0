// Stand-in for the KLog logging library's com.socks.library.KLog: log(tag, level, msg) hands on to android.util.Log
// (level 2 debug, 3 info, 4 warn, 5 error, anything else verbose).
package com.socks.library;

public class KLog {
    public static void log(String tag, int level, String msg) {
        a_2.a(tag, level, msg);
    }
}
