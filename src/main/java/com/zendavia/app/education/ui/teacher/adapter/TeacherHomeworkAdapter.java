/*
 * Lists teacher homework as rows showing start date with weekday, class name, message and a
 * course-based background. The showResults flag, fixed at construction because nothing changes it
 * later, picks one of two button layouts. Active rows get view and edit buttons, and ended rows
 * get delete and download buttons. Each button is wired to a small listener class that reads this
 * adapter's context or actionListener.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendavia.app.education.R;
import com.zendavia.app.education.common.callbacks.HomeworkCallback;
import com.zendavia.app.education.lib.util.ClassNameUtils;
import com.zendavia.app.education.lib.util.DateUtils;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.lib.util.WeekdayUtils;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo;

import java.util.Date;
import java.util.List;

public class TeacherHomeworkAdapter extends BaseAdapter {
    Context context;
    /**
     * false binds rows as active homework, true as ended homework.
     */
    private boolean showResults;
    private List<HomeworkAllInfo> homeworks;
    /**
     * Package-visible so HomeworkAnswerClickListener can hand over homework whose view condition
     * does not allow direct viewing. It may be null.
     */
    HomeworkCallback actionListener;

    public TeacherHomeworkAdapter(Context context, List<HomeworkAllInfo> homeworks, boolean showResults, HomeworkCallback actionListener) {
        this.context = context;
        this.homeworks = homeworks;
        this.showResults = showResults;
        this.actionListener = actionListener;
    }

    @Override
    public int getCount() {
        return ListUtils.isEmpty(homeworks) ? 0 : homeworks.size();
    }

    @Override
    public Object getItem(int position) {
        return homeworks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeworkViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (HomeworkViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.list_item_teacher_homework, null);
            viewHolder = new HomeworkViewHolder(this);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.status);
            viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.classesInfo);
            viewHolder.statusView = (TextView) convertView.findViewById(R.id.taskText);
            viewHolder.viewButton = (Button) convertView.findViewById(R.id.viewHomeworkBtn);
            viewHolder.editButton = (Button) convertView.findViewById(R.id.upDateHomeworkBtn);
            viewHolder.deleteButton = (Button) convertView.findViewById(R.id.deletHomeworKxVIEW);
            viewHolder.downloadButton = (Button) convertView.findViewById(R.id.downLoadHomeworkKxVIEW);
            viewHolder.container = (RelativeLayout) convertView.findViewById(R.id.container);
            convertView.setTag(viewHolder);
        }
        HomeworkAllInfo info = homeworks.get(position);
        // The title is the start date followed by its weekday in parentheses, so a start date S
        // shows as S(weekday of S).
        viewHolder.titleView.setText(info.getBusyworkInfo().getStartDate() + "(" + WeekdayUtils.getWeekday(info.getBusyworkInfo().getStartDate()) + ")");
        viewHolder.subtitleView.setText(ClassNameUtils.getClassName(info.getClassesInfo()));
        viewHolder.statusView.setText(info.getBusyworkInfo().getBusyworkMessage());
        viewHolder.container.setBackgroundResource(ClassNameUtils.getCourseBackground(info.getBusyworkInfo().getCourseId()));

        // 根据列表模式绑定按钮
        if (!showResults) {
            bindActiveItem(viewHolder, info);
        } else {
            bindEndedItem(viewHolder, info);
        }
        return convertView;
    }

    /**
     * Active rows hide the delete and download buttons. The edit button is shown only when the
     * homework has answer attachments, and it is enabled only until the end of its end date.
     */
    private void bindActiveItem(HomeworkViewHolder viewHolder, HomeworkAllInfo info) {
        viewHolder.deleteButton.setVisibility(View.INVISIBLE);
        viewHolder.downloadButton.setVisibility(View.INVISIBLE);
        if (ListUtils.isEmpty(info.getListAttachmentInfoANSWER())) {
            viewHolder.editButton.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.editButton.setVisibility(View.VISIBLE);
        }
        // Appending 23:59:59 makes the whole end day count. Homework ending on day D stays
        // editable until the last second of D and is disabled from the next day.
        Date endDate = DateUtils.parse(info.getBusyworkInfo().getEndDate() + " 23:59:59");
        // A positive compare result means now is after the deadline, so the button is disabled and
        // given the grey edit color instead of the clickable color.
        if (DateUtils.compare(new Date(), endDate) > 0) {
            viewHolder.editButton.setEnabled(false);
            viewHolder.editButton.setBackgroundColor(context.getResources().getColor(R.color.teacher_homework_edit));
        } else {
            viewHolder.editButton.setEnabled(true);
            viewHolder.editButton.setBackgroundColor(context.getResources().getColor(R.color.class_expand_click));
        }

        // Listeners are replaced on every bind so a recycled row never opens the homework it
        // showed before.
        viewHolder.viewButton.setOnClickListener(new ViewHomeworkStudentListener(this, info));
        viewHolder.editButton.setOnClickListener(new HomeworkAnswerClickListener(this, info));
    }

    /**
     * Ended rows hide view and edit and wire delete to the full homework screen and download to
     * HomeworkDetailClickListener. Their delete and download visibility is left as inflated,
     * because one adapter never binds rows in the active mode.
     */
    private void bindEndedItem(HomeworkViewHolder viewHolder, HomeworkAllInfo info) {
        viewHolder.viewButton.setVisibility(View.INVISIBLE);
        viewHolder.editButton.setVisibility(View.INVISIBLE);
        viewHolder.deleteButton.setOnClickListener(new ViewHomeworkAllClickListener(this, info));
        viewHolder.downloadButton.setOnClickListener(new HomeworkDetailClickListener(this, info));
    }
}
