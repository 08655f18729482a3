/*
 * Single callback that the loading popup fires when its cancel button is pressed.
 */
package com.zendavia.app.education.common.ui.dialog;

public interface CancelListener {

    void onCancel();

}
