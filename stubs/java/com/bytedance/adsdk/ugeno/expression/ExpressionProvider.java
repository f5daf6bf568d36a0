/* Stand-in for the ad SDK's ugeno template engine expression provider (no behaviour). */
package com.bytedance.adsdk.ugeno.expression;

import org.json.JSONObject;

public interface ExpressionProvider {
    ExpressionFunction getFunction(String name);

    interface ExpressionFunction {
        Object evaluate(JSONObject binding);
    }
}
