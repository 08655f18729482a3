/*
 * Lists users as selectable rows, each showing a shared title and the user's name, and draws the
 * selected row with a highlighted background. The selection is stored as the toDelete flag on the
 * user records themselves. UserSelectListener flips those flags, reports the chosen user through
 * the callback and asks the list to redraw. updateUsers either appends more users or replaces the
 * list.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendavia.app.education.R;
import com.zendavia.app.education.common.callbacks.UserInfoCallback;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.net.response.LoginInfoResponse;

import java.util.List;

public class UserListAdapter extends BaseAdapter {

	/**
	 * Package-visible, together with selectListener, so UserSelectListener can update the flags
	 * and report the choice.
	 */
	List<LoginInfoResponse.UserInfo> users;
	UserInfoCallback selectListener;
	private String title;
	private Context context;

	public UserListAdapter(Context context, UserInfoCallback selectListener,
			List<LoginInfoResponse.UserInfo> users, String title) {
		this.context = context;
		this.selectListener = selectListener;
		this.users = users;
		this.title = title;
	}

	public void updateUsers(boolean isAppend,
			List<LoginInfoResponse.UserInfo> users) {
		// Appending adds into the list already held, so that list must exist and accept additions.
		// Replacing adopts the caller's list as it is.
		if (isAppend) {
			this.users.addAll(users);
		} else {
			this.users = users;
		}
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (ListUtils.isEmpty(users))
			return 0;
		return users.size();
	}

	@Override
	public Object getItem(int index) {
		return users.get(index);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		UserViewHolder holder;
		if (convertView != null) {
			holder = (UserViewHolder) convertView.getTag();
		} else {
			convertView = View.inflate(context,
					R.layout.listitem_user_list_user, null);
			holder = new UserViewHolder(this);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.user_list_item_title);
			holder.custNameView = (TextView) convertView
					.findViewById(R.id.user_list_item_name);
			holder.itemLayout = (LinearLayout) convertView
					.findViewById(R.id.user_list_item_layout);
			convertView.setTag(holder);
		}
		LoginInfoResponse.UserInfo userInfo = users.get(index);
		holder.titleView.setText(title);
		holder.custNameView.setText(userInfo.getCustName());
		// The background is set on every bind in both branches, so a recycled row never keeps the
		// previous user's highlight.
		if (userInfo.isToDelete())
			holder.itemLayout.setBackgroundResource(R.drawable.bg_raidobutton_sel);
		else
			holder.itemLayout.setBackgroundResource(R.drawable.list_item_selector);
		holder.itemLayout.setOnClickListener(new UserSelectListener(this,
				index, userInfo));
		return convertView;
	}

}
