/*
 * Shows area names in a list: getCount and getView read the list passed to the constructor. Each
 * row is a school_item layout whose item_name text is set to that area's name. Rows are reused
 * through a holder stored as the view's tag.
 */
package com.zendavia.app.education.ui.normal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendavia.app.education.R;
import com.zendavia.app.education.entity.AreaInfos;
import com.zendavia.app.education.ui.normal.SearchSchoolActivtiy;

import java.util.ArrayList;

/**
 * @类名： {@link AreaAdapter}
 * 
 */
public class AreaAdapter extends BaseAdapter {

	private ArrayList<AreaInfos> areas;
	private SearchSchoolActivtiy activity;

	public AreaAdapter(SearchSchoolActivtiy activity, ArrayList<AreaInfos> areas) {
		this.activity = activity;
		// The list itself is kept, so later changes to it appear after notifyDataSetChanged.
		this.areas = areas;
	}

	@Override
	public int getCount() {
		return areas.size();
	}

	@Override
	public Object getItem(int position) {
		// This returns the position itself, boxed, rather than the AreaInfos at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AreaViewHolder holder;
		// A new row is inflated and its holder cached only when no recycled view is given;
		// otherwise the tagged holder is reused.
		if (convertView == null) {
			holder = new AreaViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.school_item, null);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.item_name);
			convertView.setTag(holder);
		} else {
			holder = (AreaViewHolder) convertView.getTag();
		}
		holder.nameText.setText(areas.get(position).getName());
		return convertView;
	}
}
