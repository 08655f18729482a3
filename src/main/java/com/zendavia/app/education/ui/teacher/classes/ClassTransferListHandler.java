/*
 * Applies one page of same-subject teachers to ClassTransferActivity. It stops both
 * pull-to-refresh indicators and stores the response's page number and last-page flag. It then
 * either replaces or appends the adapter's list. The stored pageIndex and lastPage decide what
 * ClassTransferLoadMoreListener requests next.
 */
package com.zendavia.app.education.ui.teacher.classes;

import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.ui.activity.ActivityHandler;
import com.zendavia.app.education.common.ui.activity.BaseActivity;
import com.zendavia.app.education.lib.util.ListUtils;
import com.zendavia.app.education.net.response.SameSubjectTeacherResponse;

class ClassTransferListHandler extends ActivityHandler {
	final ClassTransferActivity activity;
	ClassTransferListHandler(ClassTransferActivity activity, BaseActivity baseActivity) { super(baseActivity); this.activity = activity; }

    @Override
    protected void handleResult(Message msg) {
        
        // Both indicators are stopped because the same handler serves header refreshes and footer
        // loads.
        activity.refreshView.finishRefresh();
        activity.refreshView.finishLoadMore();
        
        SameSubjectTeacherResponse res = (SameSubjectTeacherResponse) msg.obj;
        activity.pageIndex = res.getData().getNumber();
        activity.lastPage = res.getData().isLast();
        
        // Page 0 replaces the list (updateUsers false) and shows a fixed toast when its content is
        // empty. Any later page, for example page 2, appends its content with updateUsers true.
        if (activity.pageIndex == 0) {
            if(ListUtils.isEmpty(res.getData().getContent())){
            	
            	MyApplication.getInstance().showToast(2131362224);
            }
            
        	activity.adapter.updateUsers(false, res.getData().getContent());
        } else {
        	activity.adapter.updateUsers(true, res.getData().getContent());
        }
    }
}
