/*
 * Feeds a list of area entries to a list view, one row per entry showing its name. Rows are
 * recycled through a holder kept in each row's tag.
 */
package com.zendavia.app.education.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendavia.app.education.R;
import com.zendavia.app.education.entity.CityInfos;

import java.util.ArrayList;

/**
 * 省、市、区选择弹出框的列表，每行显示一个名称
 */
public class CityListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference: after changing this list, the caller must call notifyDataSetChanged for
     * the view to redraw.
     */
    private ArrayList<CityInfos> cities;

    public CityListAdapter(Context context, ArrayList<CityInfos> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its text view is looked up once. A recycled row gets the
        // holder back from its tag, which saves the lookup.
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.view_list_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.widget_city_item_text_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(cities.get(position).getName());
        return convertView;
    }
}
