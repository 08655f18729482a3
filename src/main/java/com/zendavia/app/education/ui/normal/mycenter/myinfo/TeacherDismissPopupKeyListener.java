/*
 * Key listener that dismisses popupWindow without consuming the event.
 */
package com.zendavia.app.education.ui.normal.mycenter.myinfo;

import android.view.KeyEvent;
import android.view.View;

/**
 * popupwindow中按键监听器，任意按键时关闭popupwindow
 */
class TeacherDismissPopupKeyListener implements View.OnKeyListener {
	final TeacherInfomationUpdateActivity activity;
	TeacherDismissPopupKeyListener(TeacherInfomationUpdateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		activity.popupWindow.dismiss();
		// Returning false lets other handlers still get the event; onKey fires for both key down
		// and key up.
		return false;
	}
}
