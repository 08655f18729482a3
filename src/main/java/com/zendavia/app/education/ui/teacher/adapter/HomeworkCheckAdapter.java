/*
 * Shows one table row per student for a homework: code, name, last update time and a view status.
 * Only rows whose view status is "3" get an action area. It holds a view-answer button and either
 * an evaluate button or, in evaluation mode, a status button. That button's popup writes the
 * chosen status into the row's local check field. getLocalAppraiseStatuses then collects those
 * local choices, keyed by relation id. The context must be an Activity, since the answer and
 * evaluate screens are started for result with request codes 2 and 1.
 */
package com.zendavia.app.education.ui.teacher.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zendavia.app.education.R;
import com.zendavia.app.education.common.ui.view.PopupHelper;
import com.zendavia.app.education.lib.util.DateUtils;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.lib.util.StringUtils;
import com.zendavia.app.education.net.response.HomeworkCheckNewResponse;
import com.zendavia.app.education.ui.teacher.homework.EvaluateStudentAnswerActivity;
import com.zendavia.app.education.ui.teacher.homework.ViewStudentAnswerActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class HomeworkCheckAdapter extends BaseAdapter {

    /**
     * Package-visible so StatusItemClickListener can write the chosen status into the row it was
     * opened from.
     */
    List<HomeworkCheckNewResponse.StudentCheckInfo> checkInfos;
    private Context context;
    // 作业ID
    private String homeworkId;

    /**
     * Switches uploaded rows between the status picker and the evaluate button.
     */
    private boolean evaluateEnabled = false;

    @Override
    public Object getItem(int position) {
        return this.getCheckInfo(position);
    }

    public HomeworkCheckAdapter(Context context, List<HomeworkCheckNewResponse.StudentCheckInfo> checkInfos, String homeworkId, boolean evaluateEnabled) {
        this.context = context;
        this.checkInfos = checkInfos;
        this.homeworkId = homeworkId;
        this.evaluateEnabled = evaluateEnabled;
    }

    public void setEvaluateEnabled(boolean evaluateEnabled) {
        this.evaluateEnabled = evaluateEnabled;
        // The refresh rebinds all rows so uploaded rows swap between picker and evaluate button at
        // once.
        super.notifyDataSetChanged();
    }

    public HashMap<String, String> getLocalAppraiseStatuses() {
        // Returns null when the list is empty. Otherwise it maps relation id to local status as a
        // decimal string and skips rows whose local status is 0; local statuses 4 and 0 yield one
        // entry with value "4".
        HashMap<String, String> keyValue = new HashMap<>();
        if (ListUtils.isEmpty(checkInfos))
            keyValue = null;
        else {
            for (HomeworkCheckNewResponse.StudentCheckInfo info : checkInfos) {
                if (info.getAppraiseStatusLocalCheck() != 0) {
                    keyValue.put(info.getWorkTHomeworkRelationId(), info.getAppraiseStatusLocalCheck() + "");
                }
            }
        }

        return keyValue;
    }

    @Override
    public int getCount() {
        return ListUtils.isEmpty(checkInfos) ? 0 : checkInfos.size();
    }

    public HomeworkCheckNewResponse.StudentCheckInfo getCheckInfo(int position) {
        // Returns null for an empty list; for a non-empty list an out-of-range position still
        // throws from get.
        return ListUtils.isEmpty(checkInfos) ? null : checkInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeworkCheckViewHolder holder;

        if (convertView == null) {
            holder = new HomeworkCheckViewHolder(this);

            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_homework_check, null);
            holder.codeView = (TextView) convertView.findViewById(R.id.tv_cust_code);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_cust_name);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_homework_upload_date);
            holder.answerButton = (TextView) convertView.findViewById(R.id.btn_view_student_answer);
            holder.evaluateButton = (TextView) convertView.findViewById(R.id.btn_student_evaluate);
            holder.statusButton = (TextView) convertView.findViewById(R.id.btn_student_appraise_status);

            holder.actionLayout = (LinearLayout) convertView.findViewById(R.id.ll_student_action_layout);

            convertView.setTag(holder);
        } else {
            holder = (HomeworkCheckViewHolder) convertView.getTag();
        }

        // Alternates the row color by position parity: even positions take table_list_row_odd_bg
        // and odd positions table_list_row_event_bg.
        setRowBackground(convertView, position);

        // Hidden first, so a recycled row that showed actions loses them unless this row is an
        // uploaded one.
        holder.actionLayout.setVisibility(View.GONE);

        HomeworkCheckNewResponse.StudentCheckInfo info = getCheckInfo(position);

        holder.codeView.setText(info.getCustCode());
        holder.nameView.setText(info.getCustName());
        // The last update date is parsed as a long and formatted as year-month-day hour:minute; a
        // non-numeric string makes Long.valueOf throw.
        if (!StringUtils.isEmpty(info.getLastUpdateDate())) {
            Date date = DateUtils.toDate(Long.valueOf(info.getLastUpdateDate()));
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            holder.dateView.setText(sd.format(date));
        } else {
            holder.dateView.setText("");
        }

        // Only view status "3" binds the action buttons; "1", "2" and any other value just set the
        // status label.
        if ("3".equals(info.getViewStatus())) {
            holder.statusView.setText("已上传作业");

            bindRowControls(holder, info, position);

        } else if ("1".equals(info.getViewStatus())) {
            holder.statusView.setText("已查看作业");
        } else if ("2".equals(info.getViewStatus())) {
            holder.statusView.setText("已查看答案");
        } else {
            holder.statusView.setText("未查看");
        }

        return convertView;
    }

    private void setRowBackground(View convertView, int position) {
        if (position % 2 == 0) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.table_list_row_odd_bg));
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.table_list_row_event_bg));
        }
    }

    /**
     * Listeners are rebound on each bind so a recycled row always acts on the current info and
     * position.
     */
    private void bindRowControls(HomeworkCheckViewHolder holder, HomeworkCheckNewResponse.StudentCheckInfo info, int position) {
        holder.actionLayout.setVisibility(View.VISIBLE);

        if (evaluateEnabled) {
            // 评价状态选择
            holder.statusButton.setVisibility(View.VISIBLE);
            holder.evaluateButton.setVisibility(View.GONE);

            // Seeds the local choice only while it is 0. A nonzero server status is copied,
            // otherwise 4 is used. A local choice already set is kept, so picks survive scrolling
            // and rebinding.
            if (info.getAppraiseStatus() != 0 && info.getAppraiseStatusLocalCheck() == 0) {
                info.setAppraiseStatusLocalCheck(info.getAppraiseStatus());
            } else if (info.getAppraiseStatusLocalCheck() == 0) {
                info.setAppraiseStatusLocalCheck(4);
            }

            setStatusText(holder.statusButton, info.getAppraiseStatusLocalCheck());
        } else {
            // 评价按钮
            holder.statusButton.setVisibility(View.GONE);
            holder.evaluateButton.setVisibility(View.VISIBLE);
        }

        // The status listener is bound even when the button is hidden, so it only has effect in
        // evaluation mode.
        holder.statusButton.setOnClickListener(new StatusPickerClickListener(this, position));

        // 查看答案按钮
        holder.answerButton.setOnClickListener(new OpenStudentAnswerClickListener(this, info));

        // 评价按钮
        applyAuditStyle(holder.evaluateButton, info);

        holder.evaluateButton.setOnClickListener(new OpenEvaluateClickListener(this, info));
    }

    /**
     * 设置审核样式
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void applyAuditStyle(TextView button, HomeworkCheckNewResponse.StudentCheckInfo info) {
        // Audited rows show the server status text, or the generic evaluated label when that
        // status is 0, in blue with an image icon. Other rows show the to-be-evaluated label in
        // red with a write icon.
        if (info.isAduit()) {
            // 已经评价过
            if (info.getAppraiseStatus() == 0) {
                button.setText(R.string.already_evaluated);
            } else {
                setStatusText(button, info.getAppraiseStatus());
            }
            button.setTextColor(context.getResources().getColor(R.color.label_blue));
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.image_icon), null, null, null);
        } else {
            // 未评价
            button.setText(R.string.to_be_evaluated);
            button.setTextColor(context.getResources().getColor(R.color.red));
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.write_icon), null, null, null);
        }
    }

    /**
     * 打开学生作业
     */
    void openStudentAnswer(HomeworkCheckNewResponse.StudentCheckInfo info) {
        // Started with request code 2 so the hosting Activity can tell this result from the
        // evaluation screen's code 1.
        Intent intent = new Intent(this.context, ViewStudentAnswerActivity.class);
        intent.putExtra("ViewStudentAnswerActivity.STUDENT_INFO", info);
        intent.putExtra("ViewStudentAnswerActivity.HOMEWORK_ID", homeworkId);
        ((Activity) this.context).startActivityForResult(intent, 2);
    }

    /**
     * 打开评价画面
     */
    final void openEvaluate(HomeworkCheckNewResponse.StudentCheckInfo info) {
        Intent intent = new Intent(this.context, EvaluateStudentAnswerActivity.class);
        intent.putExtra("EvaluateStudentAnswerActivity.STUDENT_CHECK_INFO", info);

        ((Activity) this.context).startActivityForResult(intent, 1);
    }

    /**
     * 显示状态选择
     */
    void showStatusPicker(final TextView button, final int position) {
        PopupHelper popup = new PopupHelper(3);

        // The option labels come from a resource array and are mapped back to codes by
        // parseAppraiseStatus. An entry yields a nonzero code only if it equals one of the
        // individual status strings.
        final List<String> strings = Arrays.asList(context.getResources().getStringArray(R.array.homework_student_evaluate_status));

        View contentView = LayoutInflater.from(context).inflate(R.layout.view_list_popup, null);
        ListView listView = (ListView) contentView.findViewById(R.id.lv_list_popup);
        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(context, R.layout.item_list_popup_textview, R.id.tv_item_text, strings);
        listView.setAdapter(arrayAdapter);

        listView.setOnItemClickListener(new StatusItemClickListener(this, button, strings, position, popup));

        // Shown anchored to the tapped status button.
        popup.show(contentView, button, -1, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void setStatusText(TextView statusButton, int appraiseStatus) {
        // Codes 1 to 5 map to their labels; 0 and any other code fall back to the not-handled
        // label, the same text as code 4.
        switch (appraiseStatus) {
            case 1:
                statusButton.setText(R.string.homework_student_evaluate_status_submitted);
                break;
            case 2:
                statusButton.setText(R.string.homework_student_evaluate_status_allow_submit);
                break;
            case 3:
                statusButton.setText(R.string.homework_student_evaluate_status_abort);
                break;
            case 4:
                statusButton.setText(R.string.homework_student_evaluate_status_not_handle);
                break;
            case 5:
                statusButton.setText(R.string.homework_student_evaluate_status_not_match);
                break;
            default:
                statusButton.setText(R.string.homework_student_evaluate_status_not_handle);
                break;
        }
    }

    /**
     * 状态文字转换成整数代码
     */
    int parseAppraiseStatus(String label) {
        // Reverse of setStatusText by comparing against each label string. An unmatched label
        // yields 0, which getLocalAppraiseStatuses then leaves out.
        return context.getString(R.string.homework_student_evaluate_status_not_match).equals(label) ? 5
                : context.getString(R.string.homework_student_evaluate_status_not_handle).equals(label) ? 4
                : context.getString(R.string.homework_student_evaluate_status_abort).equals(label) ? 3
                : context.getString(R.string.homework_student_evaluate_status_allow_submit).equals(label) ? 2
                : context.getString(R.string.homework_student_evaluate_status_submitted).equals(label) ? 1 : 0;
    }


}
