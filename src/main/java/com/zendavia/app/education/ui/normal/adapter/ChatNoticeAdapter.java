/*
 * Renders class notices as a chat thread. Each row shows the formatted creation date and places
 * the message in a left bubble when the current user is the recipient, or in a right bubble
 * otherwise. Rows are recycled through a holder kept in the view's tag.
 */
package com.zendavia.app.education.ui.normal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendavia.app.education.R;
import com.zendavia.app.education.lib.util.DateUtils;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.net.response.ClassNoticeResponse.ClassNoticeInfo.ClassNotic;

import java.util.Date;
import java.util.List;

public class ChatNoticeAdapter extends BaseAdapter {
    private Context context ;
    /**
     * May be null or empty; getCount then reports 0 rows.
     */
    private List<ClassNotic>items;
    /**
     * Compared with each notice's recipient id to choose the bubble side.
     */
    private String userId;

    public ChatNoticeAdapter(Context context, List<ClassNotic> items, String userId) {
        this.context = context;
        this.items = items;
        this.userId = userId;
    }

    @Override
    public int getCount() {
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatNoticeViewHolder holder = null ;
        // A reused row already carries its holder from the first inflate, so the view lookups run
        // only once per row view.
        if (convertView != null) {
            holder = (ChatNoticeViewHolder) convertView.getTag();
        } else {
            holder = new ChatNoticeViewHolder(this);
            convertView = View.inflate(context, R.layout.chat_notice_item, null);
            holder.dateText = (TextView) convertView.findViewById(R.id.dateText);

            holder.leftLayout = (RelativeLayout) convertView.findViewById(R.id.left_layout);
            holder.leftContent = (TextView) convertView.findViewById(R.id.leftMessage);
            holder.rightLayout = (RelativeLayout) convertView.findViewById(R.id.right_layout);
            holder.rightContent = (TextView) convertView.findViewById(R.id.rightMessage);
            convertView.setTag(holder);

        }
        ClassNotic item = items.get(position);
        // The creation date is parsed as epoch milliseconds; a non-numeric value makes
        // Long.valueOf throw NumberFormatException.
        holder.dateText.setText(DateUtils.formatDate(new Date(Long.valueOf(item.getCreateDate()))));
        // Both branches set the visibility of both layouts, because a recycled row may still show
        // the other side. getToId must not return null here. For example, with userId "7" and toId
        // "7", the left bubble shows.
        if(item.getToId().equals(userId)){
            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.GONE);
            holder.leftContent.setText(item.getSendContent());
        }else {
            holder.leftLayout.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.rightContent.setText(item.getSendContent());
        }
        return convertView;
    }
}
