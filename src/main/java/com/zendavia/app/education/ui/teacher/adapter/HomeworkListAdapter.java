/*
 * Shows a teacher's homework list, one row per homework, with a date-and-weekday title, a class
 * name, a course-colored strip and a message. Each bind picks one of three button sets: overdue,
 * no answer attached yet, or answer attached. Each visible button gets a listener that opens the
 * matching screen for that homework. An optional checkbox mode lets rows be marked for deletion.
 * The marks live on the records themselves, and getCheckedIds reads them back.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendavia.app.education.R;
import com.zendavia.app.education.lib.util.ClassNameUtils;
import com.zendavia.app.education.lib.util.DateUtils;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.lib.util.WeekdayUtils;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo;

import java.util.ArrayList;
import java.util.List;

public class HomeworkListAdapter extends BaseAdapter {

	/**
	 * Package-visible so HomeworkCheckListener can write checkbox changes back into it.
	 */
	List<HomeworkAllInfo> homeworks;
	/**
	 * Package-visible for the click listeners, three of which cast it to Activity so they can
	 * start a screen for a result.
	 */
	Context context;
	/**
	 * When false, the checkbox is hidden on every row and no check listener is attached.
	 */
	private boolean showCheckBoxes;

	public HomeworkListAdapter(Context context,
			List<HomeworkAllInfo> homeworks, boolean showCheckBoxes) {
		this.context = context;
		this.homeworks = homeworks;
		this.showCheckBoxes = showCheckBoxes;
	}

	public void setHomeworks(List<HomeworkAllInfo> homeworks) {
		this.homeworks = homeworks;
		super.notifyDataSetChanged();
	}

	public void setShowCheckBoxes(boolean showCheckBoxes) {
		this.showCheckBoxes = showCheckBoxes;
		// Rebinding the visible rows is what makes the checkboxes appear or vanish.
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (ListUtils.isEmpty(homeworks))
			return 0;
		return homeworks.size();
	}

	@Override
	public Object getItem(int index) {
		if (ListUtils.isEmpty(homeworks))
			return null;
		return homeworks.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		HomeworkListViewHolder holder;
		if (convertView != null) {
			holder = (HomeworkListViewHolder) convertView.getTag();
		} else {
			convertView = View.inflate(context,
					R.layout.listitem_teacher_homework_unseled, null);
			holder = new HomeworkListViewHolder(this);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.homework_item_check_box);
			holder.colorLayout = (RelativeLayout) convertView
					.findViewById(R.id.homework_item_left_layout);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.homework_item_title);
			holder.classView = (TextView) convertView
					.findViewById(R.id.homework_item_class);
			holder.updateButton = (Button) convertView
					.findViewById(R.id.homework_item_update);
			holder.updateAnswerButton = (Button) convertView
					.findViewById(R.id.homework_item_update_answer);
			holder.assignButton = (Button) convertView
					.findViewById(R.id.homework_item_assign_answer);
			holder.viewAllButton = (Button) convertView
					.findViewById(R.id.homework_item_view_all);
			holder.messageView = (TextView) convertView
					.findViewById(R.id.homework_item_message);
			holder.detailButton = (Button) convertView
					.findViewById(R.id.homework_item_details);
			convertView.setTag(holder);
		}
		bindHomework(holder, index);
		return convertView;
	}

	private void bindHomework(HomeworkListViewHolder holder, int index) {
		HomeworkAllInfo homeworkInfo = homeworks.get(index);
		// The title is the start date text followed by its weekday from WeekdayUtils in
		// parentheses.
		holder.titleView.setText(homeworkInfo.getBusyworkInfo().getStartDate()
				+ "("
				+ WeekdayUtils.getWeekday(homeworkInfo.getBusyworkInfo()
						.getStartDate()) + ")");
		holder.classView.setText(ClassNameUtils.getClassName(homeworkInfo
				.getClassesInfo()));
		holder.colorLayout.setBackgroundResource(ClassNameUtils
				.getCourseBackground(homeworkInfo.getBusyworkInfo().getCourseId()));
		holder.messageView.setText(homeworkInfo.getBusyworkInfo()
				.getBusyworkMessage());
		// Overdue once the last second of the end date has passed
		if (DateUtils.compare(DateUtils.parse(homeworkInfo.getBusyworkInfo()
				.getEndDate() + " 23:59:59"), DateUtils.now()) < 0) {
			// Overdue takes priority, so a past-due homework shows view-all and detail even when
			// answers are attached. Otherwise, attached answers decide between the assign state
			// and the update-answer state.
			bindOverdueButtons(holder, homeworkInfo);
		} else if (ListUtils.isEmpty(homeworkInfo.getListAttachmentInfoANSWER())) {
			bindAssignButtons(holder, homeworkInfo);
		} else {
			bindAnsweredButtons(holder, homeworkInfo);
		}
		// Checkbox state is applied on every bind because a recycled row may still carry the
		// previous item's state.
		if (showCheckBoxes) {
			holder.checkBox.setVisibility(View.VISIBLE);
			// The new listener is attached before setChecked. If setChecked changes the state, the
			// change is then written to this row's record and not to the item the recycled row
			// showed before.
			holder.checkBox
					.setOnCheckedChangeListener(new HomeworkCheckListener(this,
							homeworkInfo, index));
			holder.checkBox.setChecked(homeworkInfo.isCheckDelete());
		} else {
			holder.checkBox.setVisibility(View.GONE);
		}
	}

	/**
	 * Answered state: update and update-answer are shown, while assign, view-all and detail are
	 * gone.
	 */
	private void bindAnsweredButtons(HomeworkListViewHolder holder,
			HomeworkAllInfo homeworkInfo) {
		holder.viewAllButton.setVisibility(View.GONE);
		holder.detailButton.setVisibility(View.GONE);
		holder.updateAnswerButton.setVisibility(View.VISIBLE);
		holder.assignButton.setVisibility(View.GONE);
		holder.updateButton.setVisibility(View.VISIBLE);
		holder.updateButton.setOnClickListener(new UpdateHomeworkClickListener(
				this, homeworkInfo));
		holder.updateAnswerButton
				.setOnClickListener(new UpdateAnswerClickListener(this,
						homeworkInfo));
	}

	/**
	 * Not-yet-answered state: update and assign are shown, and the other three buttons are gone.
	 */
	private void bindAssignButtons(HomeworkListViewHolder holder,
			HomeworkAllInfo homeworkInfo) {
		holder.viewAllButton.setVisibility(View.GONE);
		holder.detailButton.setVisibility(View.GONE);
		holder.updateAnswerButton.setVisibility(View.GONE);
		holder.assignButton.setVisibility(View.VISIBLE);
		holder.updateButton.setVisibility(View.VISIBLE);
		holder.updateButton.setOnClickListener(new UpdateHomeworkClickListener(
				this, homeworkInfo));
		holder.assignButton
				.setOnClickListener(new AssignAnswerClickListener(this,
						homeworkInfo));
	}

	/**
	 * Overdue state: only view-all and detail are shown. Update is INVISIBLE rather than GONE, so
	 * it still takes up its space in the layout.
	 */
	private void bindOverdueButtons(HomeworkListViewHolder holder,
			HomeworkAllInfo homeworkInfo) {
		holder.viewAllButton.setVisibility(View.VISIBLE);
		holder.detailButton.setVisibility(View.VISIBLE);
		holder.updateAnswerButton.setVisibility(View.GONE);
		holder.assignButton.setVisibility(View.GONE);
		holder.updateButton.setVisibility(View.INVISIBLE);
		holder.viewAllButton
				.setOnClickListener(new ViewAllHomeworkClickListener(this,
						homeworkInfo));
		holder.detailButton
				.setOnClickListener(new OverdueHomeworkDetailClickListener(this,
						homeworkInfo));
	}

	/**
	 * Returns null when ListUtils.isEmpty reports the list empty. If rows exist but none is
	 * checked, it returns an empty list. Otherwise it returns the busywork ids of the checked
	 * records in list order.
	 */
	public List<String> getCheckedIds() {
		if (ListUtils.isEmpty(homeworks))
			return null;
		List<String> checkedIds = new ArrayList<String>();
		for (HomeworkAllInfo homeworkInfo : homeworks) {
			if (homeworkInfo.isCheckDelete()) {
				checkedIds.add(homeworkInfo.getBusyworkInfo().getId());
			}
		}
		return checkedIds;
	}

}
