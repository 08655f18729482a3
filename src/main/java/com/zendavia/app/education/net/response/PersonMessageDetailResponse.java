/*
 * Response whose payload is a list of ClassNotic entries, the item type nested in
 * ClassNoticeResponse; the list is null until set.
 */
package com.zendavia.app.education.net.response;

import com.zendavia.app.education.net.response.ClassNoticeResponse.ClassNoticeInfo.ClassNotic;

import java.util.ArrayList;

public class PersonMessageDetailResponse extends BaseHttpResponse {

    private ArrayList<ClassNotic> data;

    public ArrayList<ClassNotic> getData() {
        return data;
    }

    public void setData(ArrayList<ClassNotic> data) {
        this.data = data;
    }

}
