/*
 * Supplies user labels for a spinner-style list. Each row shows the user's name followed by the
 * code in parentheses; for example, name "A" with code "7" shows "A(7)". Rows reuse a
 * UserNameViewHolder kept in the view's tag.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendavia.app.education.R;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.net.response.LoginInfoResponse;

import java.util.ArrayList;

public class UserNameAdapter extends BaseAdapter {

	private ArrayList<LoginInfoResponse.UserInfo> users;

	private Context context;

	public UserNameAdapter(Context context,
			ArrayList<LoginInfoResponse.UserInfo> users) {
		this.users = users;
		this.context = context;
	}

	@Override
	public int getCount() {
		if (ListUtils.isEmpty(users))
			return 0;
		return users.size();
	}

	@Override
	public Object getItem(int index) {
		// Hands back the position rather than the user record, so callers index their own copy of
		// the list.
		return index;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		UserNameViewHolder holder;
		// A new row is inflated only when no recycled view is offered; otherwise the holder stored
		// in its tag is reused.
		if (convertView == null) {
			holder = new UserNameViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.spinner_item, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.spinner_item_name);
			convertView.setTag(holder);
		} else {
			holder = (UserNameViewHolder) convertView.getTag();
		}
		LoginInfoResponse.UserInfo userInfo = users.get(index);
		holder.nameView.setText(userInfo.getCustName() + "("
				+ userInfo.getCustCode() + ")");
		return convertView;
	}

}
