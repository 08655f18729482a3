// Stand-in for LitePal's org.litepal.LitePalApplication: the application base class that keeps the
// application context, where the DataSupport stand-in opens its database.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    private static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }
}
