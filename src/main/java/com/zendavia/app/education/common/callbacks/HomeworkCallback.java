/*
 * Callback interface that receives one loaded homework record as a HomeworkAllInfo.
 */
package com.zendavia.app.education.common.callbacks;

import com.zendavia.app.education.net.response.TeacherHomeworkResponse.TeacherHomeworkBack.HomeworkAllInfo;

public interface HomeworkCallback {

    void onHomeworkLoaded(HomeworkAllInfo homework);

}
