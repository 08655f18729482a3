/*
 * Lists the teachers of one class as rows that show the course name and teacher name. getView
 * recycles rows through ClassTeacherViewHolder. Each row's transfer button gets a
 * ClassTransferClickListener, which reads this adapter's context and currentClass to start the
 * transfer screen for that row's course. The button is shown only on rows whose teacher id matches
 * the current user id.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendavia.app.education.R;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.net.response.AllClassesByTeacherResponse.ClassesInfo;
import com.zendavia.app.education.net.response.ClassTeacherResponse.ClassTeacher;

import java.util.List;

public class ClassTeacherAdapter extends BaseAdapter {
    Context context;
    private List<ClassTeacher> teachers;
    private String currentUserId;
    /**
     * Package-visible so ClassTransferClickListener can send it as the class info extra.
     */
    ClassesInfo currentClass;

    public ClassTeacherAdapter(Context context, List<ClassTeacher> teachers, String currentUserId, ClassesInfo info) {
        this.context = context;
        this.teachers = teachers;
        this.currentUserId = currentUserId;
        this.currentClass = info;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows, so getView and getItem are not asked for any
        // position.
        return ListUtils.isEmpty(teachers) ? 0 : teachers.size();
    }

    @Override
    public Object getItem(int position) {
        return teachers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassTeacherViewHolder viewHolder;
        // A recycled row already carries its holder as a tag, so its views are reused without
        // another findViewById pass.
        if (convertView != null) {
            viewHolder = (ClassTeacherViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.list_item_class_info, null);
            viewHolder = new ClassTeacherViewHolder(this);
            viewHolder.courseView = (TextView) convertView.findViewById(R.id.ClassItem_courseTxt);
            viewHolder.teacherView = (TextView) convertView.findViewById(R.id.ClassItem_teacherTxt);
            viewHolder.transferButton = (TextView) convertView.findViewById(R.id.ClassItem_Btn);
            convertView.setTag(viewHolder);
        }
        ClassTeacher teacher = teachers.get(position);
        viewHolder.courseView.setText(teacher.getCourseName());
        viewHolder.teacherView.setText(teacher.getCustName());
        // currentUserId must be non-null because equals is called on it. INVISIBLE rather than
        // GONE keeps the button's space, so rows stay aligned whether or not the button shows.
        if (currentUserId.equals(teacher.getCustId())) {
            viewHolder.transferButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.transferButton.setVisibility(View.INVISIBLE);
        }
        // The listener is attached even when the button is invisible, and it is replaced on every
        // bind so a recycled row never keeps the previous teacher.
        viewHolder.transferButton.setOnClickListener(new ClassTransferClickListener(this, teacher));
        return convertView;
    }
}
