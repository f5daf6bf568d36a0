/*
 * Opens one of two follow-up dialogs from a bottom sheet: mode 0 builds a rename dialog prefilled
 * with the device's current name, and any other mode builds a delete confirmation dialog. Either
 * path first dismisses the bottom sheet. It then inflates a layout into a cancelable AlertDialog
 * with a transparent window background. Two buttons are wired: one to a DialogDismissListener that
 * only closes the dialog, the other to a handler that receives the activity and the dialog, plus
 * the EditText in the rename case.
 */
package com.ixvavik.rc.ui.activity.RemoteControl;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixvavik.rc.R;
import com.ixvavik.rc.adapter.MultiActionClickListener;

// 打开重命名或删除设备的对话框
public final class EditDialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 means rename, and every other value means delete.
     */
    public final int mode;
    public final BaseControlActivity activity;
    /**
     * The sheet that launched this click; it is dismissed before the new dialog is shown.
     */
    public final BottomSheetDialog dialog;

    public EditDialogClickListener(BaseControlActivity activity, BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View v) {
        BottomSheetDialog dialog = this.dialog;
        BaseControlActivity activity = this.activity;
        switch (mode) {
            case 0:
                int i = BaseControlActivity.DEFAULT_FLAG;
                dialog.dismiss();
                // The layout is inflated with a null parent, so no parent layout params are
                // applied; the AlertDialog hosts it through setView.
                View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_rename_device, (ViewGroup) null);
                AlertDialog dialog2 = new AlertDialog.Builder(activity).setView(inflate).setCancelable(true).create();
                if (dialog2.getWindow() != null) {
                    // ColorDrawable(0) is fully transparent, so it replaces the default window
                    // background behind the inflated layout.
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }

                // R.id.rename_edittext 对应的是一个 EditText
                EditText editText = inflate.findViewById(R.id.rename_edittext);

                // The title is preferred, and an empty or null title falls back to the device
                // name; if both are null the field stays empty. Example: title "" and name "TV"
                // prefill "TV" with the cursor at index 2.
                if (activity.device != null) {
                    String currentName = activity.device.title;
                    if (currentName == null || currentName.isEmpty()) {
                        currentName = activity.device.name;
                    }
                    if (currentName != null) {
                        editText.setText(currentName); // 使用 setText
                        editText.setSelection(currentName.length()); // 使用 setSelection，并将光标置于文字末尾
                    }
                }

                // R.id.btn_delete_device 在R.layout.dialog_rename_device中对应的是“取消”按钮
                inflate.findViewById(R.id.btn_delete_device).setOnClickListener(new DialogDismissListener(dialog2, 1));

                // R.id.btn_confirm_delete 在R.layout.dialog_rename_device中对应的是“确认”按钮
                inflate.findViewById(R.id.btn_confirm_delete).setOnClickListener(new MultiActionClickListener(1, activity, editText, dialog2));

                dialog2.show();
                // Focus is requested after show(), once the dialog's window exists; the delayed
                // task gets the activity and the EditText and runs 100 ms later.
                editText.requestFocus();
                editText.postDelayed(new androidx.constraintlayout.motion.widget.b(28, activity, editText), 100L);
                return;
            default:
                int i2 = BaseControlActivity.DEFAULT_FLAG;
                dialog.dismiss();
                View inflate2 = LayoutInflater.from(activity).inflate(R.layout.dialog_delete_device, (ViewGroup) null);
                // Built the same way as the rename branch, but with the delete layout and no input
                // field.
                AlertDialog dialog3 = new AlertDialog.Builder(activity).setView(inflate2).setCancelable(true).create();
                if (dialog3.getWindow() != null) {
                    dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                // R.id.btn_delete_device 在R.layout.dialog_delete_device中对应的是“取消”按钮
                inflate2.findViewById(R.id.btn_delete_device).setOnClickListener(new DialogDismissListener(dialog3, 0));

                // R.id.btn_confirm_delete 在R.layout.dialog_delete_device中对应的是“确认”按钮
                inflate2.findViewById(R.id.btn_confirm_delete).setOnClickListener(new com.google.android.material.snackbar.a_2(8, activity, dialog3));
                dialog3.show();
                return;
        }
    }
}
