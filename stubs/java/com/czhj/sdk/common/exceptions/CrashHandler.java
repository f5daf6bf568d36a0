/* Stand-in for the Sigmob SDK's crash handler (obfuscated internal; the crash is not recorded). */
package com.czhj.sdk.common.exceptions;

public class CrashHandler {
    public static void a(CrashHandler handler, Throwable throwable) {
    }
}
