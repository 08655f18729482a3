// Part of the backend replacement (see ApiServer): login, teacher registration and password reset.
package com.zendavia.app.education.server;

import com.zendavia.app.education.net.ApiEndpoint;

import java.util.ArrayList;
import java.util.List;

final class AccountRoutes {

    static void register(ApiServer s) {
        Store store = s.store;
        s.on(ApiEndpoint.Url_login, r -> {
            Store.User user = store.userByLogin(r.require("loginName"));
            if (user == null || !user.loginPassword.equals(r.str("loginPassword"))) {
                throw new ApiError("用户名或密码错误");
            }
            return store.userInfo(user);
        });
        // The app registers a teacher with the phone as the login name (sent as loginName and email).
        s.on(ApiEndpoint.Url_register, r -> {
            String loginName = r.require("loginName");
            if (store.userByLogin(loginName) != null) {
                throw new ApiError("该手机号已注册");
            }
            String schoolId = store.school(r.require("schoolId")).id;
            List<String> courseIds = new ArrayList<String>();
            for (String courseId : r.require("courseIds").split(",")) {
                courseIds.add(store.subject(courseId).getId());
            }
            Store.User user = store.addUser(r.require("custType"), loginName, r.require("loginPassword"),
                    r.require("custName"));
            user.mobile = loginName;
            user.schoolId = schoolId;
            user.courseIds.addAll(courseIds);
            return null;
        });
        // No mail can be sent: the new password is printed to the server's stdout (and kept in the store).
        s.on(ApiEndpoint.Url_forgetPwd, r -> {
            String name = r.require("email");
            for (Store.User user : store.users) {
                if (name.equals(user.loginName) || name.equals(user.email)) {
                    user.loginPassword = store.newPassword();
                    System.out.println("重置密码：" + user.loginName + " 的新密码是 " + user.loginPassword);
                    return null;
                }
            }
            throw new ApiError("用户不存在");
        });
    }
}
