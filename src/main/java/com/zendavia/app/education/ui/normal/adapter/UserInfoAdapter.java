/*
 * Lists user accounts by customer name. Each row is inflated once and reused through a holder
 * stored in its tag.
 */
package com.zendavia.app.education.ui.normal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendavia.app.education.R;
import com.zendavia.app.education.net.response.LoginInfoResponse;

import java.util.ArrayList;

public class UserInfoAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must not be null, since getCount calls size on it directly.
     */
    private ArrayList<LoginInfoResponse.UserInfo> users;

    public UserInfoAdapter(Context context, ArrayList<LoginInfoResponse.UserInfo> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        // Yields the position rather than the user; look up the user in the list by that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserInfoViewHolder holder;
        if (convertView == null) {
            holder = new UserInfoViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.user_info_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (UserInfoViewHolder) convertView.getTag();
        }
        // Bound on every call, because a recycled row still shows the previous user's name.
        holder.nameText.setText(users.get(position).getCustName());
        return convertView;
    }
}
