/* Stand-in for the ad SDK's ugeno template engine manager (no behaviour). */
package com.bytedance.adsdk.ugeno;

import com.bytedance.adsdk.ugeno.expression.ExpressionProvider;

public class UGenoManager {
    private static final UGenoManager INSTANCE = new UGenoManager();

    public static UGenoManager getInstance() {
        return INSTANCE;
    }

    public ExpressionProvider getExpressionProvider() {
        return null;
    }
}
