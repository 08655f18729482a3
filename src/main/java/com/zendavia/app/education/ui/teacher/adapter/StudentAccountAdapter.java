/*
 * Lists student accounts with their name, phone, code, parent name, password and parent phone.
 * Three flags, set in the constructor or by setModes, decide whether each row shows a delete
 * checkbox, a forgot-password button and a change-phone button. Each of these gets its own small
 * listener class that calls back into this adapter. Checkbox changes are stored as each user's
 * delete flag, getSelectedIds gathers the flagged ids, and the two buttons start their screens for
 * a result on the hosting Activity.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zendavia.app.education.R;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.lib.util.StringUtils;
import com.zendavia.app.education.net.response.LoginInfoResponse.UserInfo;
import com.zendavia.app.education.ui.normal.ForgetPasswordSecondActivity;
import com.zendavia.app.education.ui.teacher.classes.ChangeStudentPhoneActivity;

import java.util.ArrayList;
import java.util.List;

public class StudentAccountAdapter extends BaseAdapter {
    private Context context;
    private boolean selectable;
    private boolean showForgetButton;
    private boolean showPhoneButton;
    /**
     * Package-visible because AccountCheckedChangeListener writes back into it; the checked state
     * lives in these user objects, not in the views.
     */
    List<UserInfo> users;

    public StudentAccountAdapter(Context context, boolean selectable,
            boolean showForgetButton, boolean showPhoneButton,
            List<UserInfo> users) {
        this.context = context;
        this.selectable = selectable;
        this.showForgetButton = showForgetButton;
        this.showPhoneButton = showPhoneButton;
        this.users = users;
    }

    /**
     * Changes all three display modes at once, and notifyDataSetChanged makes the visible rows
     * rebind with the new flags.
     */
    public void setModes(boolean selectable, boolean showForgetButton,
            boolean showPhoneButton) {
        this.selectable = selectable;
        this.showForgetButton = showForgetButton;
        this.showPhoneButton = showPhoneButton;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ListUtils.isEmpty(users) ? 0 : users.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position when the list is null or empty. getCount is then zero, so a
        // list view does not normally ask for this.
        return ListUtils.isEmpty(users) ? position : users
                .get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StudentAccountViewHolder viewHolder;
        // A new row is inflated and its views are looked up once and stored in the tag. A recycled
        // row reuses that holder.
        if (convertView == null) {
            convertView = View
                    .inflate(context, R.layout.list_item_student_acc, null);
            viewHolder = new StudentAccountViewHolder(this);
            viewHolder.nameView = (TextView) convertView
                    .findViewById(R.id.studentAccName);
            viewHolder.mobileView = (TextView) convertView
                    .findViewById(R.id.studentAccMobile);
            viewHolder.codeView = (TextView) convertView
                    .findViewById(R.id.studentAccCode);
            viewHolder.parentNameView = (TextView) convertView
                    .findViewById(R.id.studentAccParentName);
            viewHolder.passwordView = (TextView) convertView
                    .findViewById(R.id.studentAccPW);
            viewHolder.parentMobileView = (TextView) convertView
                    .findViewById(R.id.studentAccParentMobile);
            viewHolder.selectBox = (CheckBox) convertView
                    .findViewById(R.id.chxRemove);
            viewHolder.forgetButton = (Button) convertView
                    .findViewById(R.id.ForgetBtn);
            viewHolder.changePhoneButton = (Button) convertView
                    .findViewById(R.id.ChangeNumBtn);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (StudentAccountViewHolder) convertView.getTag();
        }
        UserInfo user = users.get(position);
        bindItem(viewHolder, user, position);
        return convertView;
    }

    /**
     * Empty or null fields are shown as an empty string, so text left on a recycled row from a
     * previous user is always overwritten.
     */
    private void bindItem(StudentAccountViewHolder viewHolder, UserInfo user, final int position) {
        viewHolder.nameView.setText((StringUtils.isEmpty(user.getCustName()) ? ""
                : user.getCustName()));
        viewHolder.mobileView.setText((StringUtils.isEmpty(user.getMobile()) ? ""
                : user.getMobile()));
        viewHolder.codeView
                .setText((StringUtils.isEmpty(user.getCustCode()) ? "" : user
                        .getCustCode()));
        viewHolder.parentNameView.setText((StringUtils.isEmpty(user.getParentName()) ? ""
                : user.getParentName()));
        viewHolder.passwordView.setText((StringUtils.isEmpty(user.getLoginPassword()) ? ""
                : user.getLoginPassword()));
        viewHolder.parentMobileView.setText((StringUtils.isEmpty(user.getParentMobile()) ? ""
                : user.getParentMobile()));

        if (selectable) {
            viewHolder.selectBox.setVisibility(View.VISIBLE);
            // The new listener is attached before setChecked. Otherwise the recycled box's old
            // listener would fire and write this user's state into the previous user at another
            // position. Done in this order, the callback only writes the current user's own flag
            // back to it.
            viewHolder.selectBox
                    .setOnCheckedChangeListener(new AccountCheckedChangeListener(this, user, position));
            viewHolder.selectBox.setChecked(user.isToDelete());
        } else {
            // In non-selectable mode the box is hidden but its listener is left in place. No
            // toDelete flag changes unless the user can tap the box.
            viewHolder.selectBox.setVisibility(View.GONE);
        }

        if (showForgetButton) {
            viewHolder.forgetButton.setVisibility(View.VISIBLE);
            viewHolder.forgetButton.setOnClickListener(new AccountForgetPasswordListener(this, user));
        } else {
            viewHolder.forgetButton.setVisibility(View.GONE);
        }

        if (showPhoneButton) {
            viewHolder.changePhoneButton.setVisibility(View.VISIBLE);
            viewHolder.changePhoneButton.setOnClickListener(new AccountChangePhoneListener(this, user));
        } else {
            viewHolder.changePhoneButton.setVisibility(View.GONE);
        }
    }

    /**
     * context must be an Activity. Request code 0 lets that Activity tell a password result apart
     * from the change-phone result, which uses 1. The extra keys carry this literal prefix and
     * must match what the receiving screen reads.
     */
    final void openForgetPassword(UserInfo user) {
        Intent intent = new Intent(context,
                ForgetPasswordSecondActivity.class);
        intent.putExtra(
                "ChangeStudentPwdActvity.STUDENT_ID",
                user.getId());
        intent.putExtra(
                "ChangeStudentPwdActvity.STUDENT_VERSION",
                user.getVersion());
        ((Activity) context).startActivityForResult(intent, 0);
    }

    /**
     * Starts the change-phone screen with the student's id and version, using request code 1 so
     * the hosting Activity can tell this result apart from the forgot-password one.
     */
    final void openChangePhone(UserInfo user) {
        Intent intent = new Intent(context, ChangeStudentPhoneActivity.class);
        intent.putExtra("ChangeStudentPhoneActivity.STUDENT_ID", user.getId());
        intent.putExtra("ChangeStudentPhoneActivity.STUDENT_VERSION",
                user.getVersion());
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Returns null, not an empty list, when the list is null or empty. When users exist but none
     * is flagged, it returns an empty list. For example, with three users of whom only the second
     * is flagged, the result holds just that user's id. Callers must handle both the null and the
     * empty case.
     */
    public List<String> getSelectedIds() {
        List<String> ids = null;
        if (!ListUtils.isEmpty(users)) {
            ids = new ArrayList<>();
            for (UserInfo user : users) {
                if (user.isToDelete()) {
                    ids.add(user.getId());
                }
            }
        }
        return ids;
    }
}
