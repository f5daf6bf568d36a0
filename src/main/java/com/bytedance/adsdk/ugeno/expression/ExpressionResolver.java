/*
 * Resolves a ugeno value written as ${...}: the inner text is looked up as a function on the
 * global UGenoManager's ExpressionProvider, and that function is evaluated against the JSON
 * binding.
 */
package com.bytedance.adsdk.ugeno.expression;

import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.UGenoManager;
import com.bytedance.sdk.component.utils.Logger;

import org.json.JSONObject;

/**
 * Expression 解析器. 解析 ugeno 中形如 ${xxx} 的表达式
 */
public class ExpressionResolver {
    /**
     * Returns the function result cast to String. It returns the input unchanged when the input is
     * empty, the binding is null, the ${...} wrapper is absent, or no provider or function exists.
     * It also returns the input when any Throwable is raised, including a ClassCastException from
     * the cast. Example: "${title}" looks up the function named "title".
     */
    public static String resolveExpression(String expression, JSONObject binding) {
        if (!TextUtils.isEmpty(expression) && binding != null) {
            try {
                if (expression.startsWith("${") && expression.endsWith("}")) {
                    ExpressionProvider provider = UGenoManager.getInstance().getExpressionProvider();
                    if (provider != null) {
                        // 根据表达式内容获取对应函数
                        ExpressionProvider.ExpressionFunction function = provider.getFunction(expression.substring(2, expression.length() - 1));
                        // 执行函数获取值
                        if (function != null) {
                            return (String) function.evaluate(binding);
                        }
                    }
                }
            } catch (Throwable e) {
                Logger.logThrowable(e);
            }
        }
        return expression;
    }

}
