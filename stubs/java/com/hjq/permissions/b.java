/* Stand-in for the XXPermissions manifest parser's permission entry (com.hjq.permissions.b; called members only, no behaviour). */
package com.hjq.permissions;

public class b {
    public static int d = 65536;
    public String a;
    public int b = Integer.MAX_VALUE;
    public int c;
}
