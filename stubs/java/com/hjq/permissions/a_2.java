/* Stand-in for the XXPermissions manifest parser's activity entry (com.hjq.permissions.a_2; called members only, no behaviour). */
package com.hjq.permissions;

public class a_2 {
    public boolean a;
}
