package com.zendavia.app.education.entity;

/**
 * A province, city or district as the server lists it when searching for a school.
 */
public class AreaInfos {
    //名称
    private String name;
    //编码，查询下一级时作为上级编码
    private String pCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getpCode() {
        return pCode;
    }

    public void setpCode(String pCode) {
        this.pCode = pCode;
    }
}
