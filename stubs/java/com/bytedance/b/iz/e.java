/* Stand-in for the ad SDK's common-parameters source (obfuscated com.bytedance.b.iz.e): b() gives the host's version map (or null). */
package com.bytedance.b.iz;

public interface e {
    Object b();

    /** The device id the source knows (none here). */
    default String iz() {
        return null;
    }
}
