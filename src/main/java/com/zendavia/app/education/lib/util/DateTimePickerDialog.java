/*
 * Builds a dialog that stacks a date picker over a 24-hour time picker, seeds both from one
 * Calendar, and on the positive button turns their fields back into a Date for the callback. show
 * stores the callback and creates the pickers in fields. The object itself is the positive
 * button's listener, so onClick reads the pickers that show built and can run only after show.
 */
package com.zendavia.app.education.lib.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Picks a day and a time of day. It starts at the given "yyyy-MM-dd HH:mm" text, or at now when
 * that is empty or does not parse; 确定 hands the picked minute to the callback, 取消 nothing.
 */
public class DateTimePickerDialog implements DialogInterface.OnClickListener {
    private final Context context;
    private final String initialTime;
    /**
     * Created anew on each show; onClick reads the picked values back from these two fields.
     */
    private DatePicker datePicker;
    private TimePicker timePicker;
    private DateSelectCallback callback;

    public DateTimePickerDialog(Context context, String initialTime) {
        this.context = context;
        this.initialTime = initialTime;
    }

    public void show(DateSelectCallback callback) {
        this.callback = callback;
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(initialTime));
        } catch (ParseException e) {
            // keeps now
        }
        datePicker = new DatePicker(context);
        // Calendar months and DatePicker months both count from 0, so the month passes through
        // unchanged both here and in onClick.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(datePicker);
        layout.addView(timePicker);
        // The scroll view keeps both stacked pickers reachable when together they are taller than
        // the dialog.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(layout);

        new AlertDialog.Builder(context)
                .setTitle("选择发布时间")
                .setView(scrollView)
                .setPositiveButton("确定", this)
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute(), 0);
        // Seconds and milliseconds are zeroed so the result is exactly the picked minute, e.g.
        // picking 2015-03-07 14:30 gives 14:30:00.000 on that day, whatever the current seconds
        // are.
        calendar.set(Calendar.MILLISECOND, 0);
        callback.onDateSelected(calendar.getTime());
    }
}
