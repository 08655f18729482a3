package com.zendavia.app.education.entity;

/**
 * A province, city or district as the server lists it when searching for a school: the same
 * name and code as a row of the local area database.
 */
public class AreaInfos extends CityInfos {
}
