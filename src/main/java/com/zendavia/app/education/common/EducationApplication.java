/*
 * Application class that inherits LitePalApplication behaviour and adds no members.
 */
package com.zendavia.app.education.common;

import org.litepal.LitePalApplication;

public class EducationApplication extends LitePalApplication {
}
