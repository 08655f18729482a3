// Part of the backend replacement (see ApiServer): areas and the school search.
package com.zendavia.app.education.server;

import com.zendavia.app.education.net.ApiEndpoint;
import com.zendavia.app.education.net.response.SearchSchoolRespone;
import com.zendavia.app.education.net.response.SearchSchoolRespone.Data.SearchSchoolInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class SchoolRoutes {

    static void register(ApiServer s) {
        Store store = s.store;
        s.on(ApiEndpoint.Url_getAllProvince, r -> children(store, null));
        s.on(ApiEndpoint.Url_getChildAddress, r -> children(store, r.require("id")));
        // The app sends the district's name as county; page is 0-based.
        s.on(ApiEndpoint.Url_getSchoolByCountyNew, r -> {
            String county = r.require("county");
            int page = Integer.parseInt(r.require("page"));
            int size = Integer.parseInt(r.require("size"));
            List<SearchSchoolInfo> found = new ArrayList<SearchSchoolInfo>();
            for (Store.School school : store.schools) {
                if (county.equals(areaName(store, school.county))) {
                    found.add(store.schoolInfo(school, new SearchSchoolInfo()));
                }
            }
            return page(found, page * size, size, (found.size() + size - 1) / size);
        });
        s.on(ApiEndpoint.Url_FindSchoolLiks, r -> {
            String schoolName = r.require("schoolName");
            List<SearchSchoolInfo> found = new ArrayList<SearchSchoolInfo>();
            for (Store.School school : store.schools) {
                if (school.schoolName.contains(schoolName)) {
                    found.add(store.schoolInfo(school, new SearchSchoolInfo()));
                }
            }
            return page(found, 0, found.size(), found.isEmpty() ? 0 : 1);
        });
    }

    /** The areas under the one with this code (the provinces for null), code to name, in seed order. */
    private static Map<String, String> children(Store store, String pcode) {
        Map<String, String> result = new LinkedHashMap<String, String>();
        for (Store.Area area : store.areas) {
            if (Objects.equals(area.pcode, pcode)) {
                result.put(area.code, area.name);
            }
        }
        return result;
    }

    private static String areaName(Store store, String code) {
        for (Store.Area area : store.areas) {
            if (area.code.equals(code)) {
                return area.name;
            }
        }
        return null;
    }

    private static SearchSchoolRespone.Data page(List<SearchSchoolInfo> found, int from, int size, int totalPages) {
        SearchSchoolRespone.Data data = new SearchSchoolRespone.Data();
        data.setContent(new ArrayList<SearchSchoolInfo>(found.subList(Math.min(from, found.size()),
                Math.min(from + size, found.size()))));
        data.setTotalPages(totalPages);
        return data;
    }
}
