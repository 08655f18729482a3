package com.zendavia.app.education.lib.util;

import java.util.Date;

/**
 * Gets the date and time picked in a DateTimePickerDialog.
 */
public interface DateSelectCallback {
    void onDateSelected(Date date);
}
