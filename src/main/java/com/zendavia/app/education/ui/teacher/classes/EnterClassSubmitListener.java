/*
 * The submit button of EnterClassActivity hands off to submitNewClasses and does nothing else.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.view.View;

class EnterClassSubmitListener implements View.OnClickListener {
	final EnterClassActivity activity;
	EnterClassSubmitListener(EnterClassActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        
        activity.submitNewClasses();
    }
}
