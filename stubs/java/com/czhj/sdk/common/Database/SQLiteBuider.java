/* Stand-in for the Sigmob SDK's SQL statement builder (its Insert holder; no behaviour). */
package com.czhj.sdk.common.Database;

public class SQLiteBuider {
    public static class Insert {
    }
}
