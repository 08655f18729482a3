/*
 * Touch handler that PopupHelper puts on its popup's content view. Any touch on that content drops
 * the popup's focus, dismisses it through the helper and consumes the event.
 */
package com.zendavia.app.education.common.ui.view;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchListener implements View.OnTouchListener{
	
	/**
	 * PopupHelper reaches popupWindow through this field, so the listener and the helper share one
	 * window reference.
	 */
	final PopupHelper popup;
	OutsideTouchListener(PopupHelper helper){
		popup = helper;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		if(popup.popupWindow != null){
		   popup.popupWindow.setFocusable(false); 			
		   popup.dismiss();
		}
		return true;		
	}
}
