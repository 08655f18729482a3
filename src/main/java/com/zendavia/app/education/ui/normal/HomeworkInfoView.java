/*
 * Compound view that shows one homework's start and end dates, classes, course, message, publish
 * time and, in student mode, a view condition. Each constructor inflates the same layout into this
 * LinearLayout and caches the child views. fillViews() then copies values from a HomeworkAllInfo,
 * and setDatas() is the same call with student mode off.
 */
package com.zendavia.app.education.ui.normal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendavia.app.education.R;
import com.zendavia.app.education.lib.util.ClassNameUtils;
import com.zendavia.app.education.lib.util.DateUtils;
import com.zendavia.app.education.lib.util.StringUtils;
import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HomeworkInfoView extends LinearLayout {

    private TextView startDateView;
    private TextView endDateView;
    private TextView classesView;
    private TextView courseView;
    private TextView messageView;
    private TextView publishTimeView;
    private TextView conditionView;
    private LinearLayout conditionLayout;

    public HomeworkInfoView(Context context) {
        super(context);
        initViews(context);
    }

    public HomeworkInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public HomeworkInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Inflating with this as the root attaches the layout's children here, which is why the
     * findViewById calls below find them on this view.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.homework_info_view, this);

        startDateView = (TextView) findViewById(R.id.homework_start_date);
        endDateView = (TextView) findViewById(R.id.homework_end_date);
        classesView = (TextView) findViewById(R.id.homework_classes);
        courseView = (TextView) findViewById(R.id.homework_courese);
        messageView = (TextView) findViewById(R.id.homework_message);
        publishTimeView = (TextView) findViewById(R.id.publish_time);
        conditionView = (TextView) findViewById(R.id.homework_condition);
        conditionLayout = (LinearLayout) findViewById(R.id.homework_condition_layout);
    }

    public void setDatas(HomeworkAllInfo homework) {
        fillViews(homework, false);
    }

    @SuppressLint("SimpleDateFormat")
    public void fillViews(HomeworkAllInfo homework, boolean isStudent) {
        // getBusyworkInfo() is called for each field and must not return null, or filling throws.
        startDateView.setText(homework.getBusyworkInfo().getStartDate());
        endDateView.setText(homework.getBusyworkInfo().getEndDate());
        classesView.setText(ClassNameUtils.getClassName(homework.getClassesInfo()));
        courseView.setText(ClassNameUtils.getCourseName(homework.getBusyworkInfo().getCourseId()));
        messageView.setText(homework.getBusyworkInfo().getBusyworkMessage());
        // When the publish time is empty the view keeps whatever text it already had, which
        // matters if the view is filled more than once.
        if (!StringUtils.isEmpty(homework.getBusyworkInfo().getPublishTime())) {
            // The stored value must be a numeric string, because Long.valueOf throws
            // NumberFormatException otherwise; DateUtils.toDate turns the number into a Date.
            Date date = DateUtils.toDate(Long.valueOf(homework.getBusyworkInfo().getPublishTime()));
            // A new formatter is made on each call; the pattern gives a four-digit year, month and
            // day, then the hour on a 24-hour clock and the minute.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            publishTimeView.setText(formatter.format(date));
        }
        // Only student mode touches the condition row; with isStudent false its visibility stays
        // as the layout or an earlier call left it.
        if (isStudent) {
            if (StringUtils.isEmpty(homework.getBusyworkInfo().getViewCondition())) {
                conditionLayout.setVisibility(View.GONE);
            } else {
                conditionLayout.setVisibility(View.VISIBLE);
                conditionView.setText(homework.getBusyworkInfo().getViewCondition());
            }
        }
    }
}
