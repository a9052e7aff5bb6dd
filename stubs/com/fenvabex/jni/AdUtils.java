// Replacement of the maker's JNI bridge: hands the game's ad calls to the listeners.
package com.fenvabex.jni;

import java.util.ArrayList;
import java.util.List;

public class AdUtils {

    private static final List<JNIAdHandler> listeners = new ArrayList<>();

    public static void addAdJniListener(JNIAdHandler handler) {
        listeners.add(handler);
    }

    public static void destroy() {
        listeners.clear();
    }

    // Called by the game's native code.
    public static void showChartboost(int level) {
        for (JNIAdHandler handler : listeners) {
            handler.showChartboost(ChartboostLevel.values()[level]);
        }
    }
}
