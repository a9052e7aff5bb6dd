// Replacement of the maker's wj.utils library: the game's Application.
package wj.utils;

import android.app.Application;

import com.fenvabex.utils.AppInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {

    final List<String> basicPermissions = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        AppInfoUtils.init(this);
        if (getPackageName().equals(Application.getProcessName())) {
            onCreateOnlyInMainProcess();
        }
    }

    public void onCreateOnlyInMainProcess() {
    }

    // Permissions that WJUtils.start asks the user for.
    public void addBasicPermission(String... permissions) {
        basicPermissions.addAll(List.of(permissions));
    }
}
