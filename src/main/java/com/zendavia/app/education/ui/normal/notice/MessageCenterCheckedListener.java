/*
 * Moves the message center's pager to match the class-notice radio: page 0 when the radio becomes
 * checked and page 1 when it becomes unchecked.
 */
package com.zendavia.app.education.ui.normal.notice;

import android.widget.CompoundButton;

final class MessageCenterCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final MessageCenterActivity activity;
	
	MessageCenterCheckedListener(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.viewPager.setCurrentItem(0);
		} else {
			activity.viewPager.setCurrentItem(1);
		}
	}

}
