// Stand-in for the Umeng update SDK's com.umeng.update.UpdateConfig: update-check settings.
package com.umeng.update;

public class UpdateConfig {

    public static void setDebug(boolean debug) {
    }
}
