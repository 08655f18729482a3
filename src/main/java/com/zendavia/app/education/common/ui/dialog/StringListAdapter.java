/*
 * Adapts a list of strings to list rows, one row per element in order. Each inflated row is tagged
 * with an ItemHolder, so a recycled row skips the view lookup.
 */
package com.zendavia.app.education.common.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendavia.app.education.R;

import java.util.List;

/**
 * Simple BaseAdapter to represent given items as String on item.
 */
public class StringListAdapter extends BaseAdapter{

    private List<String> items;
    private Context context;

    public StringListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
        return items == null?0:items.size();
    }

    @Override
    public Object getItem(int position) {
        return items!=null?items.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, for example row 3 has id 3.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        String itemText = items.get(i);

        ItemHolder itemHolder;

        // A null view means there is no row to recycle, so one is inflated and tagged with a new
        // holder.
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.view_list_item, null);

            itemHolder = new ItemHolder(this);

            itemHolder.setTextView((TextView) view.findViewById(R.id.widget_city_item_text_view));
            view.setTag(itemHolder);
        }else{
            // A recycled row keeps its holder in its tag; only its text is replaced below.
            itemHolder = (ItemHolder) view.getTag();
        }

        itemHolder.getTextView().setText(itemText);

        return view;
    }
}
