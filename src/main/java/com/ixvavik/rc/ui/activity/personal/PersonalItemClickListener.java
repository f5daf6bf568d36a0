/*
 * Opens Personal2Activity with a "type" extra computed from the list group given at construction
 * and the tapped row index.
 */
package com.ixvavik.rc.ui.activity.personal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

public final class PersonalItemClickListener implements AdapterView.OnItemClickListener {

    public final int position;
    public final PersonalActivity activity;

    public PersonalItemClickListener(PersonalActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        int listType = position;
        PersonalActivity activity = this.activity;

        if (listType == 0) {
            int chosenType = PersonalActivity.DEFAULT_TYPE;

            Intent intent = new Intent(activity, Personal2Activity.class);
            intent.putExtra("type", chosenType);
            activity.startActivity(intent);
        } else if (listType == 1) {
            // Usage group: index 0 gives type 1 (usage records) and index 1 gives type 2 (device
            // content reading).
            int chosenType = index + 1;

            Intent intent = new Intent(activity, Personal2Activity.class);
            intent.putExtra("type", chosenType);
            activity.startActivity(intent);
        } else {
            int chosenType = index + 3;

            Intent intent = new Intent(activity, Personal2Activity.class);
            intent.putExtra("type", chosenType);
            activity.startActivity(intent);
        }
    }
}
