/*
 * Reads provinces and their cities from the SQLite file opened by DatabaseHelper.openDatabase,
 * turning each row into a CityInfos with a name and a code. Both queries decode the blob name
 * column as GBK text and step the cursor exactly getCount times. getCities filters the city table
 * by its pcode column.
 */
package com.zendavia.app.education.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zendavia.app.education.entity.CityInfos;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class CityDao {
    private SQLiteDatabase db;

    /**
     * Opens the database once per instance; both queries use this handle.
     */
    public CityDao() {
        this.db = DatabaseHelper.openDatabase();
    }

    // 查询出所有的省
    public ArrayList<CityInfos> getProvinces() {
        ArrayList<CityInfos> provinces = new ArrayList<>();
        String sql = "select  * from province";
        String[] selectionArgs = {  };

        Cursor cursor = db.rawQuery(sql,selectionArgs);
        // Moves to the first row before the loop. With zero rows getCount is 0, the loop body
        // never runs, and an empty list is returned.
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            CityInfos cityInfos = new CityInfos();
            byte[] bytes = cursor.getBlob(cursor.getColumnIndex("name"));
            try {
                // Name bytes are decoded as GBK. If the charset were unsupported, the stack trace
                // is printed and the entry is still added, without a name.
                cityInfos.setName(new String(bytes, "gbk"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            cityInfos.setpCode(cursor.getString(cursor.getColumnIndex("code")));
            // Advances after reading each row, so three rows are read as rows 0, 1 and 2 in turn.
            cursor.moveToNext();
            provinces.add(cityInfos);
        }
        // Closed before returning; the list holds only the strings already read.
        cursor.close();
        return provinces;
    }

    // 根据省的code查询所有的市
    public ArrayList<CityInfos> getCities(String pcode) {
        ArrayList<CityInfos> cities = new ArrayList<>();
        String sql = "select * from city where pcode=?";
        // pcode is bound as a selection argument rather than joined into the SQL text.
        String[] selectionArgs = { pcode };

        Cursor cursor = db.rawQuery(sql, selectionArgs);
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            CityInfos cityInfos = new CityInfos();
            byte[] bytes = cursor.getBlob(cursor.getColumnIndex("name"));
            try {
                cityInfos.setName(new String(bytes, "gbk"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            cityInfos.setpCode(cursor.getString(cursor.getColumnIndex("code")));
            cursor.moveToNext();
            cities.add(cityInfos);
        }
        cursor.close();
        return cities;
    }

}
