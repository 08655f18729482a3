/*
 * Response whose payload holds a single string id for a homework relation.
 */
package com.zendavia.app.education.net.response;

public class StudentEvaluateHomeworkResponse extends BaseHttpResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each Data belongs to an enclosing response instance; the id stays
     * null when never set.
     */
    public class Data {

        private String homeworkRelationId;

        public String getHomeworkRelationId() {
            return homeworkRelationId;
        }

        public void setHomeworkRelationId(String homeworkRelationId) {
            this.homeworkRelationId = homeworkRelationId;
        }
    }

}
