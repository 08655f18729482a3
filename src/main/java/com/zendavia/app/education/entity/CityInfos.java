package com.zendavia.app.education.entity;

/**
 * A province, city or district row of the local area database (CityDao).
 */
public class CityInfos {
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
