/*
 * Shows a titled, full-screen list of strings in a PopupWindow that wraps this LinearLayout
 * itself. Every constructor leads to the one taking a String title, which inflates the layout,
 * binds the title and the list, then builds the popup. Callers may set an anchor and an item
 * listener, then call show().
 */
package com.zendavia.app.education.common.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendavia.app.education.R;

import java.util.Arrays;
import java.util.List;

/**
 * 弹出一个列表
 */
public class ListPopup extends LinearLayout {

    private PopupWindow popupWindow;

    private TextView titleView;

    private String title;

    private ListView listView;

    private RelativeLayout overlay;

    private View anchorView;

    private List<String> items;

    private Context context;

    public ListPopup(Context context, int titleId, int arrayResId){
        // Arrays.asList gives a fixed-size list backed by the resource array, which the adapter
        // only reads.
        this(context, titleId, Arrays.asList(context.getResources().getStringArray(arrayResId)));
    }

    public ListPopup(Context context, int titleId, List<String> items){
        this(context, context.getResources().getString(titleId), items);
    }


    public void setCurrentView(View view){
        anchorView = view;
    }

    public ListPopup(Context context, String title, List<String> items){
        super(context);
        this.context = context;
        this.title = title;
        this.items = items;

        // Inflation must come first: initViews looks up views inside this layout, and initPopup
        // hands this view to the window.
        LayoutInflater.from(context).inflate(R.layout.view_list_popupwindow, this);

        initViews();

        initPopup();
    }

    /**
     * Without an anchor, the context must be an Activity and its currently focused view anchors
     * the popup. Gravity.CENTER with zero offsets centres it.
     */
    public void show(){
        if (anchorView !=null)
            popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        else
        popupWindow.showAtLocation(((Activity)context).getCurrentFocus(), Gravity.CENTER, 0, 0);
    }

    public void dismiss(){
        popupWindow.dismiss();
    }


    /**
     * The position argument indexes the constructor's items list, because StringListAdapter maps
     * rows one to one onto it.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
        listView.setOnItemClickListener(listener);
    }

    private void initViews() {
        overlay = (RelativeLayout) findViewById(R.id.widget_popup_parent_view);

        titleView = (TextView) findViewById(R.id.widget_popup_title);
        titleView.setText(title);

        listView = (ListView) findViewById(R.id.widget_popup_cities_view);
        listView.setAdapter(new StringListAdapter(context, items));

        // Taps that reach the overlay rather than the list close the popup.
        overlay.setOnClickListener(new DismissClickListener(this));
    }

    private void initPopup() {
        popupWindow = new PopupWindow(this, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }
}
