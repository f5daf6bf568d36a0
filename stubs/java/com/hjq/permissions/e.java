/* Stand-in for the XXPermissions library's interceptor type (obfuscated com.hjq.permissions.e): its members are defaults
   that no implementer here overrides. */
package com.hjq.permissions;

public interface e {
}
