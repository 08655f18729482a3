/*
 * Receives two chosen strings together; RadioDialogBuilder passes its two group selections here.
 */
package com.zendavia.app.education.common.callbacks;

/**
 * 二元选择框的回调接口
 */
public interface StringPairCallback {

    void onSelected(String first, String second);

}
