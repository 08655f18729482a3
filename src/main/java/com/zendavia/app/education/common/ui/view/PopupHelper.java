/*
 * Wraps one lazily built PopupWindow. show() creates and displays a window only when none is open,
 * and places it left of, right of or above an anchor, at the screen bottom, or as a drop-down.
 * When the window closes, its dismiss listener clears the reference, so the next show() builds a
 * fresh window. A touch on the content, handled by OutsideTouchListener, or a call to dismiss()
 * closes it.
 */
package com.zendavia.app.education.common.ui.view;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupHelper {
	
	private View.OnTouchListener touchListener = new OutsideTouchListener(this);
	// 0 left, 1 right, 2 above, 3 screen bottom; any other value shows as drop-down
	private int position = 4;
	/**
	 * Package-visible so OutsideTouchListener can reach it. It is null whenever no popup is open.
	 */
	PopupWindow popupWindow;
	
	public PopupHelper(){
	}
	
	public PopupHelper(int position){
		this.position = position;
	}
	
	public void show(View contentView,  View anchorView, int width, int height) {
		
		// While a popup is open, a further show() does nothing, even when it is given different
		// content or a different anchor.
		if (popupWindow == null) {
			popupWindow = new PopupWindow(contentView,  width, height);

			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);			
			popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			// Forgotten however the window closes (outside touch, back key), so show() builds it again.
			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					popupWindow = null;
				}
			});
			showAtPosition(position, anchorView);
			popupWindow.getContentView().setOnTouchListener(touchListener);
		}

	}
	private void showAtPosition(int position, View anchorView){
		int[] location = new int[2];
		anchorView.getLocationOnScreen(location);
		switch(position){
		case 0:
			// getWidth() returns the width passed to show(), so the popup's right edge lines up
			// with the anchor's left edge.
			popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0] - popupWindow.getWidth(), location[1]);
			break;
		case 1:
			// The popup's left edge sits at the anchor's right edge, with both tops aligned.
			popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0] + anchorView.getWidth(), location[1]);
			break;
		case 2:
			// A wrap-content height is measured from the content, so the popup ends at the anchor's top.
			popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], location[1]
					- (popupWindow.getHeight() > 0 ? popupWindow.getHeight() : popupWindow.getContentView().getMeasuredHeight()));
			break;
		case 3:
			popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
			break;
		default:
			popupWindow.showAsDropDown(anchorView);
			break;		
		}
	}
	
	/**
	 * When nothing is open this only resets the reference. When a window is open, dismissing it
	 * also runs the dismiss listener, which clears the same field.
	 */
	public void dismiss() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
		popupWindow = null;
	}

}
