// Stand-in for the game's native library (a Robolectric shadow): answers nativeIsV2.
package wj.utils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WJUtils.class)
public class ShadowWJUtils {

    public static boolean sIsV2;

    @Implementation
    protected static boolean nativeIsV2() {
        return sIsV2;
    }
}
