/*
 * Reuses the whole email binding flow and its handler, only swapping in the update title and a
 * different input hint after the parent sets up its views.
 */
package com.zendavia.app.education.ui.normal.mycenter;

import com.zendavia.app.education.R;

/**
 * 邮箱修改结果
 * 
 */
public class EmailUpdateResultActivity extends EmailBindActivity {

    @Override
    protected void initTitleViews() {
        super.initTitleViews();
        setTitle(R.string.update_email);
        emailInput.setHint(R.string.update_email_input_hint);
    }
}
