/* Stand-in for the NPTH crash SDK's crash type (com.bytedance.crash.runtime.CrashType; called members only, no behaviour). */
package com.bytedance.crash.runtime;

public enum CrashType {
    JAVA, ANR, CUSTOM_JAVA, NATIVE
}
