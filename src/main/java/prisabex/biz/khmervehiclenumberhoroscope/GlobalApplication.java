/*
 * Keeps one process-wide language code in a static field behind static accessors, so every screen
 * reads the same value until the process ends.
 */
package prisabex.biz.khmervehiclenumberhoroscope;

import android.app.Application;

/**
 * The app's Application class, named in the manifest. It holds the language in use for every
 * screen: 0 is English and 1 is Khmer.
 */
public class GlobalApplication extends Application {

    private static int language = 0;

    public static int getLanguage() {
        return language;
    }

    public static void setLanguage(int language) {
        GlobalApplication.language = language;
    }
}
