/*
 * RadioGroup that wraps its visible children into rows from left to right, starting a new row when
 * the next child would run past the group's width. onMeasure and onLayout run the same wrapping
 * pass: the first to find the total height, the second to place each child.
 */
package com.zendavia.app.education.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

public class SlRadioGroup extends RadioGroup {

	public SlRadioGroup(Context context) {
		super(context);
	}

	public SlRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		final int count = getChildCount();
		int xpos = 0;
		int ypos = 0;
		int rows = 0;
		int totalheight = 0;
		int childHeight = 0;

		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				// Measure specs of 0 are unspecified, so each child takes its natural size
				// whatever the group's bounds.
				child.measure(0, 0);
				childHeight = child.getMeasuredHeight();

				xpos += child.getMeasuredWidth();
				// The row height comes from the current child, so rows are treated as equally
				// tall. With 40 px children, the third row ends at 2 * 40 + 40 = 120.
				ypos = rows * childHeight + childHeight;

				if (xpos > width) {
					rows++;
					xpos = child.getMeasuredWidth();
					ypos = rows * childHeight + childHeight;
				}

				totalheight = ypos;
			}

		}
		
		// The width is taken straight from the spec, and the height is the bottom of the last row.
		setMeasuredDimension(width, totalheight);

	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int count = getChildCount();
		int width = r - l;
		int xpos = 0;
		int ypos = 0;
		int rows = 0;

		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				int childw = child.getMeasuredWidth();
				int childh = child.getMeasuredHeight();
				
				xpos += childw;
				ypos = rows * childh + childh;
				
				if (xpos > width) {
					rows++;
					xpos = child.getMeasuredWidth();
					ypos = rows * childh + childh;
				}
				
				// xpos is the child's right edge and ypos its bottom, so the child's left is xpos
				// - childw and its top is ypos - childh.
				child.layout(xpos - childw, ypos - childh, xpos, ypos);
			}
		}

	}

}
