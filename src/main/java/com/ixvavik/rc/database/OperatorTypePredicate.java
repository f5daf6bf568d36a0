/*
 * Filters items by the kind given at construction: kinds 0 and 1 keep Operator objects whose type
 * equals that kind, and other kinds test items as fan functions.
 */
package com.ixvavik.rc.database;

import com.ixvavik.rc.model.FanKeyMapper;
import com.ixvavik.rc.model.Operator;

import java.util.function.Predicate;

// 运营商类型谓词
public final class OperatorTypePredicate implements Predicate {

    public final int kind;

    public OperatorTypePredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return ((Operator) obj).getType() == 0;
            case 1:
                return ((Operator) obj).getType() == 1;
            // Every kind besides 0 and 1, such as 2 or -1, lands here, so items must be
            // FanFunction instances; an Operator would throw ClassCastException.
            default:
                FanKeyMapper.FanFunction fanFunction = (FanKeyMapper.FanFunction) obj;
                return FanKeyMapper.matchesSpeedFunction(fanFunction);
        }
    }
}
