/*
 * Builds a dialog holding two radio groups and a confirm button, then reports the two checked
 * labels through a StringPairCallback. create() inflates the layout, keeps the view and both
 * groups in fields, pre-checks each group's second child and wires the confirm button to
 * RadioConfirmListener. That listener calls getSelections() on this builder, so create() must run
 * before any selection is read.
 */
package com.zendavia.app.education.common.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zendavia.app.education.R;
import com.zendavia.app.education.common.callbacks.StringPairCallback;

public class RadioDialogBuilder {

    private Context context;

    StringPairCallback callback;

    private View dialogView;

    private RadioGroup firstGroup;

    private RadioGroup secondGroup;

    public RadioDialogBuilder(Context context, StringPairCallback callback) {
        this.callback = callback;
        this.context = context;
    }

    public StyledDialog create() {
        StyledDialog dialog = new StyledDialog(context, R.style.dialogInOut);

        dialogView = LayoutInflater.from(context).inflate(R.layout.view_popup_radio_dialog, null);
        dialog.addContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        firstGroup = (RadioGroup) dialogView.findViewById(R.id.first_radio_group);
        secondGroup = (RadioGroup) dialogView.findViewById(R.id.second_radio_group);

        // Checking the child at index 1 needs each group to have at least two children, and it
        // leaves each group with a checked button for the lookups below.
        RadioButton first = (RadioButton) dialogView.findViewById(firstGroup.getChildAt(1).getId());
        first.setChecked(true);

        RadioButton second = (RadioButton) dialogView.findViewById(secondGroup.getChildAt(1).getId());
        second.setChecked(true);

        Button confirm = (Button) dialogView.findViewById(R.id.cofirm_radio_button);

        confirm.setOnClickListener(new RadioConfirmListener(this));


        // Returned unshown. The fields above point at this dialog's views, so calling create()
        // again makes later selections read the newer dialog.
        return dialog;
    }

    /**
     * Element 0 is the first group's checked label and element 1 is the second group's.
     */
    final String[] getSelections() {
        return new String[]{getFirstSelection(), getSecondSelection()};
    }

    private String getFirstSelection() {
        RadioButton selected = (RadioButton) dialogView.findViewById(firstGroup.getCheckedRadioButtonId());

        return selected.getText().toString();
    }

    private String getSecondSelection() {
        RadioButton selected = (RadioButton) dialogView.findViewById(secondGroup.getCheckedRadioButtonId());

        return selected.getText().toString();
    }

}
