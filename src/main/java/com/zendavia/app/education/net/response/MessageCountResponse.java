/*
 * Holds the payload of a message-count response: an int audit count, class and person counts kept
 * as strings, and one system message described by SysClassInfo. The outer class adds a single data
 * field to what BaseHttpResponse carries. Each nested level is a plain holder whose getters and
 * setters only store and return fields, with no checks or conversions.
 */
package com.zendavia.app.education.net.response;

public class MessageCountResponse extends BaseHttpResponse {

    /**
     * Null until set, so callers of getData() must handle a response that carried no payload.
     */
    private MessageCount data;

    public MessageCount getData() {
        return data;
    }

    public void setData(MessageCount data) {
        this.data = data;
    }

    /**
     * Declared as a non-static inner class, so by Java rules each MessageCount belongs to an
     * enclosing MessageCountResponse and cannot be created without one.
     */
    public class MessageCount {

        /**
         * The only numeric field here; it defaults to 0 when never set, so a real 0 cannot be told
         * apart from an absent value.
         */
        private int auditCount;
        private SysClassInfo sysInfo;

        public int getAuditCount() {
            return auditCount;
        }

        public void setAuditCount(int auditCount) {
            this.auditCount = auditCount;
        }

        public SysClassInfo getSysInfo() {
            return sysInfo;
        }

        public void setSysInfo(SysClassInfo sysInfo) {
            this.sysInfo = sysInfo;
        }

        /**
         * Counts held as text, unlike auditCount; any arithmetic needs parsing first and must cope
         * with null.
         */
        private String countClass;
        private String countPerson;

        public String getCountClass() {
            return countClass;
        }

        public void setCountClass(String countClass) {
            this.countClass = countClass;
        }

        public String getCountPerson() {
            return countPerson;
        }

        public void setCountPerson(String countPerson) {
            this.countPerson = countPerson;
        }

        /**
         * Inner class of MessageCount, so it is likewise tied to an enclosing instance; all its
         * fields are strings, including dates and the read flag, so nothing is parsed here.
         */
        public class SysClassInfo {

            /*
             * createDate:添加日期，createUser：添加用户ID，memo：备注，sendContent：发送内容，sendDate：发送时间，sendTitle：发送标题，readStatus：是否已读
             */

            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            private String createDate;
            private String createUser;
            private String memo;
            /**
             * Not covered by the note above; kept exactly as received, with no allowed values
             * checked here.
             */
            private String receiveTargetType;
            private String sendContent;

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getCreateUser() {
                return createUser;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public String getReceiveTargetType() {
                return receiveTargetType;
            }

            public void setReceiveTargetType(String receiveTargetType) {
                this.receiveTargetType = receiveTargetType;
            }

            public String getSendContent() {
                return sendContent;
            }

            public void setSendContent(String sendContent) {
                this.sendContent = sendContent;
            }

            private String sendCustId;

            public String getSendCustId() {
                return sendCustId;
            }

            public void setSendCustId(String sendCustId) {
                this.sendCustId = sendCustId;
            }

            private String sendDate;
            private String sendTitle;
            private String readStatus;

            public String getSendDate() {
                return sendDate;
            }

            public void setSendDate(String sendDate) {
                this.sendDate = sendDate;
            }

            public String getSendTitle() {
                return sendTitle;
            }

            public void setSendTitle(String sendTitle) {
                this.sendTitle = sendTitle;
            }

            public String getReadStatus() {
                return readStatus;
            }

            public void setReadStatus(String readStatus) {
                this.readStatus = readStatus;
            }
        }
    }
}
