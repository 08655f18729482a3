/*
 * Shows a list of task entries, one row per element of the list passed in. The first bind of a row
 * inflates the layout and stores a holder with its title, date, status and content views as the
 * view's tag, and later binds reuse that holder. Each bind fills the row's texts from the task at
 * its position and attaches a click listener.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendavia.app.education.R;
import com.zendavia.app.education.lib.util.DateUtils;
import com.zendavia.app.education.net.response.MyTasksResponse.MyTasksInfo;

import java.util.ArrayList;
import java.util.Date;

public class MyTasksAdapter extends BaseAdapter {

	Context context;
	ArrayList<MyTasksInfo>tasks;
	
	public MyTasksAdapter(Context context,
			ArrayList<MyTasksInfo> tasks) {
		super();
		this.context = context;
		this.tasks = tasks;
	}

	@Override
	public int getCount() {
		return tasks.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyTasksViewHolder holder;
		// convertView is null only when the list has no row to recycle; otherwise its tag already
		// holds a holder from an earlier inflate.
		if (convertView == null) {
			holder = new MyTasksViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_my_tasks, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.dateView = (TextView) convertView.findViewById(R.id.date);
			holder.statusView = (TextView) convertView.findViewById(R.id.status);
			holder.contentLayout = (LinearLayout) convertView
					.findViewById(R.id.content);
			
			convertView.setTag(holder);
		} else {
			holder = (MyTasksViewHolder) convertView.getTag();
		}
		
		holder.titleView.setText(tasks.get(position).getApplyTitle());
		holder.statusView.setText(tasks.get(position).getAuditStatus());
		// The apply date is treated as a decimal string of epoch milliseconds; Long.valueOf throws
		// NumberFormatException on anything non-numeric.
		holder.dateView.setText(DateUtils.formatDate(new Date(Long.valueOf(tasks.get(position).getApplyDate()))));
		// A new listener is set on every bind, not once at inflate, so a recycled row reports its
		// current position rather than the one it was built for.
		holder.contentLayout.setOnClickListener(new MyTasksItemClickListener(this, position));
		return convertView;
	}
	
}
