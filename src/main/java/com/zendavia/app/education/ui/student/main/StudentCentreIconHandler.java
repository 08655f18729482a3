/*
 * Handles the reply to the avatar upload. After the base handler runs, it shows the image at the
 * path the server returns and stores that path as the user's icon.
 */
package com.zendavia.app.education.ui.student.main;

import android.os.Message;

import com.zendavia.app.education.MyApplication;
import com.zendavia.app.education.common.ui.fragment.BaseFragment;
import com.zendavia.app.education.common.ui.fragment.FragmentHandler;
import com.zendavia.app.education.lib.image.ImageLoader;
import com.zendavia.app.education.net.response.IconImageShowResponse;

class StudentCentreIconHandler extends FragmentHandler{

	final StudentCentreFragment fragment;
	
	StudentCentreIconHandler(StudentCentreFragment fragment,
			BaseFragment baseFragment) {
		super(baseFragment);
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Requires msg.obj to be an IconImageShowResponse; any other object makes the cast throw.
		IconImageShowResponse response = (IconImageShowResponse) msg.obj;
		// The returned path is relative: the server base is prefixed for display, but the relative
		// form is cached, matching how initData builds the avatar URL.
		String fileRealPath = response.getData().getFileRealPath();
		// 根据服务器返回的地址重新显示头像
		ImageLoader.getInstance().display(
				com.zendavia.app.education.net.ApiEndpoint.getServer()+fileRealPath,fragment.avatarView);
		// 更新缓存对象中的头像地址
		MyApplication.getInstance().getUserInfo().setIcon(fileRealPath);
		MyApplication.getInstance().showToast("成功");		
	}

}
