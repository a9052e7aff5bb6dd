// Replacement of the maker's wj.utils library: what the game's activity hands to WJUtils.
package wj.utils;

import android.app.Activity;

public interface WJUtilsInterface {
    Activity getActivity();
}
