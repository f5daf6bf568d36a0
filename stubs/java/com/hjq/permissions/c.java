/* Stand-in for the XXPermissions manifest parser's service entry (com.hjq.permissions.c; called members only, no behaviour). */
package com.hjq.permissions;

public class c {
    public String b;
}
