/*
 * Lists Operator entries for OperatorSelectionActivity, optionally led by the same auto-locate row
 * layout used for cities. When showAutoLocate is true, position 0 is that row and each operator
 * appears one position later. To match, the count gets one extra and binding subtracts one before
 * reading operators. The class declares no constructor, so the caller assigns the fields, and
 * operators must be non-null.
 */
package com.ixvavik.rc.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;
import com.ixvavik.rc.model.Operator;
import com.ixvavik.rc.ui.activity.OperatorSelectionActivity;

import java.util.ArrayList;

public class OperatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OperatorSelectionActivity activityRef;
    public ArrayList operators;
    public OperatorSelectionActivity listener;
    public boolean showAutoLocate;

    @Override
    public final int getItemViewType(int i) {
        // Example: with showAutoLocate true, position 0 is type 0 and position 1 shows
        // operators[0]; with it false, every position is type 1.
        return (this.showAutoLocate && i == 0) ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        OperatorSelectionActivity operatorSelectionActivity = this.activityRef;
        if (i == 0) {
            // Both row layouts are inflated with the activity as their context.
            return new OperatorViewHolder(this, LayoutInflater.from(operatorSelectionActivity).inflate(R.layout.item_auto_location, viewGroup, false));
        }
        return new OperatorNameViewHolder(this, LayoutInflater.from(operatorSelectionActivity).inflate(R.layout.item_operator, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof OperatorViewHolder) {
            ((OperatorViewHolder) viewHolder).textView.setText("自动定位");
        } else if (viewHolder instanceof OperatorNameViewHolder) {
            // The auto-locate entry occupies position 0
            if (this.showAutoLocate) {
                i--;
            }
            Operator operator = (Operator) this.operators.get(i);
            ((OperatorNameViewHolder) viewHolder).textView.setText(operator.getName());
        }
    }

    @Override
    public final int getItemCount() {
        // Example: 4 operators plus the auto-locate row gives 5 rows.
        return this.operators.size() + (this.showAutoLocate ? 1 : 0);
    }
}
