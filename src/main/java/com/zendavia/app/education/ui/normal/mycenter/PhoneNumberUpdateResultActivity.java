/*
 * Reuses the phone binding flow and its handler for the new number, replacing the title and, after
 * the parent runs, the input hint.
 */
package com.zendavia.app.education.ui.normal.mycenter;

import com.zendavia.app.education.R;

public class PhoneNumberUpdateResultActivity extends PhoneNumberBindActivity{

    @Override
    protected void initTitleViews() {
        super.initTitleViews();
        setTitle(R.string.phone_title_update);
        phoneInput.setHint(R.string.phone_number_input_hint);
    }

}
