/*
 * Single-method callback that receives a loaded UserInfo object.
 */
package com.zendavia.app.education.common.callbacks;

import com.zendavia.app.education.net.response.LoginInfoResponse.UserInfo;

/**
 * description: 一些涉及全局的回调
 */
public interface UserInfoCallback {

    void onUserLoaded(UserInfo userInfo);

}
