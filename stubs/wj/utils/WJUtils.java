// Replacement of the maker's wj.utils library: hands the game's calls and the activity's lifecycle on.
package wj.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/**
 * start must run first: it stores the instance the static methods use, requests the application's
 * basic permissions, then calls the register, extract and create hooks. sendMessage posts to the
 * main looper for onHandleMessage; sendRetStringMessage calls onHandleRetStringMessage
 * synchronously on the caller's thread.
 */
public abstract class WJUtils {

    private static WJUtils sInstance;
    private WJUtilsInterface wjUtilsInterface;
    private Handler handler;

    public void start(WJUtilsInterface wjUtilsInterface) {
        sInstance = this;
        this.wjUtilsInterface = wjUtilsInterface;
        handler = new Handler(Looper.getMainLooper(), this::onHandleMessage);
        Activity activity = getActivity();
        activity.requestPermissions(((BaseApplication) activity.getApplication()).basicPermissions.toArray(new String[0]), 0);
        registerIap();
        registerNotification();
        extractObbFile();
        onActivityCreate();
    }

    public Activity getActivity() {
        return wjUtilsInterface.getActivity();
    }

    // Called by the game's native code.
    public static void sendMessage(int what, String param) {
        Message msg = sInstance.handler.obtainMessage(what);
        msg.getData().putString("param", param);
        msg.sendToTarget();
    }

    // Called by the game's native code.
    public static String sendRetStringMessage(int what, String param) {
        return sInstance.onHandleRetStringMessage(what, param);
    }

    protected boolean onHandleMessage(Message msg) {
        return false;
    }

    protected String onHandleRetStringMessage(int what, String param) {
        return "";
    }

    public static native boolean nativeIsV2();

    public static void sendMail(String[] to, String title, String content, String fail) {
        Activity activity = sInstance.getActivity();
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        if (to != null) {
            intent.putExtra(Intent.EXTRA_EMAIL, to);
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, fail, Toast.LENGTH_LONG).show();
        }
    }

    public void onStart() {
        onActivityStart();
    }

    public void onResume() {
        onActivityResume();
    }

    public void onPause() {
        onActivityPause();
    }

    public void onStop() {
        onActivityStop();
    }

    public void onDestroy() {
        unRegisterIap();
    }

    public abstract void registerIap();

    public abstract void unRegisterIap();

    public abstract void registerNotification();

    protected abstract void requestIap(String s);

    public abstract void extractObbFile();

    protected abstract void onActivityCreate();

    protected abstract void onActivityStart();

    protected abstract void onActivityStop();

    protected abstract void onActivityPause();

    protected abstract void onActivityResume();

    public abstract String getStoreName();

    public abstract String getPlatformName();

    protected abstract String getPlatformMoreGameUrl();
}
