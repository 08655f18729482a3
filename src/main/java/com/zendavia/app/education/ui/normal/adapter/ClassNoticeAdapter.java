/*
 * Lists class notices as inbox or outbox rows. Inbox rows show the body, a formatted send date, a
 * calendar icon and the other party's name. Outbox rows show the title in the message field, the
 * send date as received, a school bag icon and the recipient's name. Unread rows get a highlight
 * background and bold text, and row views are recycled through a holder kept in their tag.
 */
package com.zendavia.app.education.ui.normal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendavia.app.education.R;
import com.zendavia.app.education.lib.util.DateUtils;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.net.response.ClassNoticeResponse.ClassNoticeInfo.ClassNotic;

import java.util.ArrayList;
import java.util.Date;

public class ClassNoticeAdapter extends BaseAdapter {

    private ArrayList<ClassNotic> items;
    private Context context;
    /**
     * Fixed at construction; selects which of the two bindings getView applies to every row.
     */
    private boolean isInbox;
    /**
     * Used only in inbox mode to decide whose name to show.
     */
    private String userId;

    public ClassNoticeAdapter(Context context, ArrayList<ClassNotic> noticeList, boolean isInbox, String userId) {
        this.context = context;
        this.isInbox = isInbox;
        this.items = noticeList;
        this.userId = userId;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as 0 rows.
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
        ClassNoticeViewHolder holder = null;
        // Recycled rows keep their holder in the tag, so findViewById runs only when a row is
        // first inflated.
        if (convertView != null) {
            holder = (ClassNoticeViewHolder) convertView.getTag();
        } else {
            holder = new ClassNoticeViewHolder(this);
            convertView = View.inflate(context, R.layout.class_chat_list_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.nameText = (TextView) convertView.findViewById(R.id.nameText);
            holder.titleText = (TextView) convertView.findViewById(R.id.content);
            holder.contentText = (TextView) convertView.findViewById(R.id.message);
            holder.dateText = (TextView) convertView.findViewById(R.id.date);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.container);
            convertView.setTag(holder);
        }
        ClassNotic item = items.get(position);
        if (isInbox) {
            // The title view is hidden in both modes; in inbox mode its text is still set but not
            // visible.
            holder.titleText.setVisibility(View.INVISIBLE);
            holder.titleText.setText(item.getSendTitle());
            holder.contentText.setText(item.getSendContent());
            // Inbox dates are parsed as epoch milliseconds and formatted, whereas the outbox
            // branch at 445 shows the date string unchanged.
            holder.dateText.setText(DateUtils.formatDate(new Date(Long.valueOf(item.getSendDate()))));
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.calendar));
            // When the current user is the recipient, the sender's name is shown; otherwise the
            // recipient's. For example, userId "7" with toId "7" shows fromName. getToId must not
            // return null.
            if(item.getToId().equals(userId)){
                holder.nameText.setText(item.getFromName());
            }else {
                holder.nameText.setText(item.getToName());
            }
        } else {
            holder.titleText.setVisibility(View.INVISIBLE);
            holder.contentText.setText(item.getSendTitle());
            holder.dateText.setText(item.getSendDate());
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.school_bag));
            holder.nameText.setText(item.getToName());

        }
        // A read status of "0" marks a notice as unread. Because the constant comes first, a null
        // status falls to the read style. Both branches set the background and all three bold
        // flags, because a recycled row may carry the other style.
        if ("0".equals(items.get(position).getReadStatus())) {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.unread_message));
            holder.nameText.getPaint().setFakeBoldText(true);
            holder.contentText.getPaint().setFakeBoldText(true);
            holder.dateText.getPaint().setFakeBoldText(true);
        } else {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.background));
            holder.nameText.getPaint().setFakeBoldText(false);
            holder.contentText.getPaint().setFakeBoldText(false);
            holder.dateText.getPaint().setFakeBoldText(false);
        }
        return convertView;
    }

}
