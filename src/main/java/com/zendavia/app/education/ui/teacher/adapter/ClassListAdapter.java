/*
 * Feeds a list view with one row per class record. Each row shows a composed title, a student
 * count and a teacher count, and has three tappable areas. Rows are recycled through a
 * ClassViewHolder kept in the view's tag. Each bind attaches fresh listeners that carry the row's
 * class record to the matching screen. setClasses swaps the backing list and asks the list to
 * redraw.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendavia.app.education.R;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.net.response.AllClassesByTeacherResponse.ClassesInfo;

import java.util.List;

public class ClassListAdapter extends BaseAdapter {

	private List<ClassesInfo> classes;
	/**
	 * Package-visible so the click listeners in this package can build intents and start
	 * activities from it.
	 */
	Context context;

	public ClassListAdapter(Context context, List<ClassesInfo> classes) {
		this.context = context;
		this.classes = classes;
	}

	public void setClasses(List<ClassesInfo> classes) {
		this.classes = classes;
		// Without this notification the list keeps showing the rows and counts of the previous
		// list.
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (ListUtils.isEmpty(classes))
			return 0;
		else {
			return classes.size();
		}
	}

	@Override
	public Object getItem(int position) {
		if (ListUtils.isEmpty(classes))
			return position;
		return classes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		ClassViewHolder holder;
		// Reuses the holder stored in the recycled row's tag, so only a newly inflated row pays
		// for the findViewById lookups.
		if (convertView != null) {
			holder = (ClassViewHolder) convertView.getTag();
		} else {
			convertView = View.inflate(context,
					R.layout.listitem_class_manager, null);
			holder = new ClassViewHolder(this);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.listitem_class_manager_title);
			holder.studentCountView = (TextView) convertView
					.findViewById(R.id.listitem_class_manager_student_count);
			holder.teacherCountView = (TextView) convertView
					.findViewById(R.id.listitem_class_manager_teacher_count);
			holder.studentListLayout = (LinearLayout) convertView
					.findViewById(R.id.listitem_class_manager_student_list);
			holder.teacherManagerLayout = (LinearLayout) convertView
					.findViewById(R.id.listitem_class_manager_teacher_manager);
			holder.changeClassLayout = (RelativeLayout) convertView
					.findViewById(R.id.listitem_class_manager_change_class_layout);
			convertView.setTag(holder);
		}
		ClassesInfo classesInfo = classes.get(index);
		// The title is the four fields joined in order with no separator: stage, year, grade, then
		// class.
		holder.titleView.setText(classesInfo.getEducationStage()
				+ classesInfo.getEducationYear() + classesInfo.getGradeId()
				+ classesInfo.getClassedId());
		holder.studentCountView.setText(classesInfo.getStudentTotal());
		holder.teacherCountView.setText(classesInfo.getTeacherTotal());
		// Listeners are replaced on every bind so a recycled row never opens the screen for the
		// class it showed before.
		holder.changeClassLayout
				.setOnClickListener(new ChangeClassClickListener(this,
						classesInfo));
		holder.studentListLayout
				.setOnClickListener(new StudentListClickListener(this,
						classesInfo));
		holder.teacherManagerLayout
				.setOnClickListener(new TeacherManagerClickListener(this,
						classesInfo));
		return convertView;
	}

}
