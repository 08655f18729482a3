/*
 * Fragment-side handler whose only work is dismissing the host activity's loading dialog;
 * subclasses extend handleMessage for the rest.
 */
package com.zendavia.app.education.common.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.zendavia.app.education.common.ui.activity.BaseActivity;

public class FragmentHandler extends Handler {
    protected BaseFragment fragment;

    public FragmentHandler(BaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Exceptions are swallowed, for example from a detached fragment with no activity or a
        // host that is not a BaseActivity, so a failed dismissal does not propagate.
        try {
            ((BaseActivity) fragment.getActivity()).loadingDialog.dismiss();
        } catch (Exception e) {
        }
    }

}
