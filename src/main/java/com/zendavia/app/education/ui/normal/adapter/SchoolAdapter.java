/*
 * Shows school names in the search result list, one row per entry in the list it was given. The
 * list is held by reference, so SearchSchoolHandler can append a page to it and call
 * notifyDataSetChanged without building a new adapter.
 */
package com.zendavia.app.education.ui.normal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendavia.app.education.R;
import com.zendavia.app.education.net.response.SearchSchoolRespone.Data.SearchSchoolInfo;
import com.zendavia.app.education.ui.normal.SearchSchoolActivtiy;

import java.util.ArrayList;

/**
 * @类名： {@link SchoolAdapter}
 * 
 */
public class SchoolAdapter extends BaseAdapter {

	/**
	 * Shared with the activity and must not be null, since getCount calls size on it directly.
	 */
	private ArrayList<SearchSchoolInfo> schools;
	private SearchSchoolActivtiy activity;

	public SchoolAdapter(SearchSchoolActivtiy activity,
			ArrayList<SearchSchoolInfo> schools) {
		this.activity = activity;
		this.schools = schools;
	}

	@Override
	public int getCount() {
		return schools.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the school entry; callers that need the school look it
		// up in the list by that index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SchoolViewHolder holder;
		// A new row is inflated once and tagged with its holder; recycled rows take the holder
		// back from the tag.
		if (convertView == null) {
			holder = new SchoolViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.school_item, null);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.item_name);
			holder.container= (LinearLayout) convertView.findViewById(R.id.item_layout);
			convertView.setTag(holder);
		} else {
			holder = (SchoolViewHolder) convertView.getTag();
		}
		// The name is bound on every call, because a recycled row still shows the previous school.
		holder.nameText.setText(schools.get(position).getSchoolName());
		return convertView;
	}
}
