/*
 * GridView that measures itself tall enough to lay out all of its rows instead of limiting itself
 * to the height it is offered.
 */
package com.zendavia.app.education.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GridViewShowAll extends GridView {

    public GridViewShowAll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewShowAll(Context context) {
        super(context);
    }

    public GridViewShowAll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Measure with an unbounded height so every row is shown
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A measure spec keeps its mode in the top two bits, so the size must fit in the lower 30;
        // MAX_VALUE >> 2 is the largest such size. With AT_MOST, the grid takes only the height
        // its rows need.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
