package com.zendavia.app.education.entity;

import org.litepal.crud.DataSupport;

/**
 * A stored page of a student's homework list, kept in the local LitePal database so the list
 * shows before the network answers.
 */
public class HomeworkRecordCache extends DataSupport {
    //学生ID，按此查询
    private String custId;
    //作业列表响应的 JSON
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }
}
