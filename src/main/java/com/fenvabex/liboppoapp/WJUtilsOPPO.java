/*
 * Adapts the shared game utility base class to a store channel with no in-app purchase,
 * notification or expansion-file support, and routes the game's ad requests to one ad executor.
 * start() registers this object as a JNI ad handler and creates the executor, which the activity
 * lifecycle hooks and onDestroy then drive, so start must run before any hook or message that
 * touches the executor. Numeric codes select ad actions in onHandleMessage and string answers in
 * onHandleRetStringMessage, and codes not handled here fall back to the base class.
 */
package com.fenvabex.liboppoapp;

import android.os.Message;
import android.text.TextUtils;

import com.fenvabex.changsjads.ChuanSJADSExecutor;
import com.fenvabex.jni.AdUtils;
import com.fenvabex.jni.ChartboostLevel;
import com.fenvabex.jni.JNIAdHandler;
import com.fenvabex.utils.AppInfoUtils;
import com.fenvabex.utils.DeviceUtils;
import com.fenvabex.utils.LogUtils;

import wj.utils.WJUtils;
import wj.utils.WJUtilsInterface;

public class WJUtilsOPPO extends WJUtils implements JNIAdHandler {

	private ChuanSJADSExecutor adExecutor;

	private static final String GOOGLE_PLAY_URL = "https://play.google.com/";

	@Override
	public void start(WJUtilsInterface wjUtilsInterface) {
		super.start(wjUtilsInterface);
		// Registers this object with AdUtils as a JNI ad handler, so its handler methods such as
		// showChartboost can be reached from there.
		AdUtils.addAdJniListener(this);

		// The executor is built with the current activity and is the single ad object used by
		// every hook and message below.
		adExecutor = new ChuanSJADSExecutor(getActivity());
		adExecutor.onCreate();

	}


	@Override
	public void registerIap() {
		// 该渠道不具备内置的内购功能
	}

	@Override
	public void unRegisterIap() {
	}

	@Override
	public void registerNotification() {
	}

	@Override
	protected void requestIap(String s) {
	}

	@Override
	public void extractObbFile() {
	}


	@Override
	public void onDestroy() {
		// Ad utilities and the executor are torn down before the base class finishes its own
		// destruction.
		AdUtils.destroy();
		adExecutor.onDestroy();
		super.onDestroy();
	}


	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onActivityCreate() {
	}

	@Override
	protected void onActivityStart() {
		adExecutor.onStart();
	}

	@Override
	protected void onActivityStop() {
		adExecutor.onStop();
	}

	@Override
	protected void onActivityPause() {
		adExecutor.onPause();
	}

	@Override
	protected void onActivityResume() {
		adExecutor.onResume();
	}

	@Override
	protected boolean onHandleMessage(Message msg) {
		// The base class gets the first chance at each message, so only codes it leaves unhandled
		// reach this switch.
		if (super.onHandleMessage(msg))
			return true;

		// Every case takes its argument from the same "param" string in the message bundle.
		String param = msg.getData().getString("param");

		switch (msg.what) {
		case 2: // 发送邮件
			sendMail(param);
			break;
		case 12: // 显示广告
			adExecutor.setParams(param);
			adExecutor.showBanner();
			break;
		case 13: // 隐藏广告
			adExecutor.hideBanner();
			break;
		// For example, param "1" or "2" skips the ad, while null, "" or "3" shows an interstitial.
		case 31: // 参数为 "1" 或 "2" 时跳过，否则显示插屏
			if (TextUtils.isEmpty(param) || (!"2".equals(param) && !"1".equals(param))) {
				adExecutor.showInter();
			} else {
				LogUtils.D("skip chartboost home screen ad location");
			}
			break;
		case 35:
			// Destroys the executor's ads when the game asks, separately from the activity's
			// onDestroy.
			adExecutor.onDestroy();
			break;
		case 51:
			//  游戏的广告
			LogUtils.D("play video: " + nativeIsV2());
			// The native flag chooses between a rewarded video and a plain interstitial for the
			// same request.
			if (nativeIsV2()) {
				adExecutor.showRewarded();
			} else {
				adExecutor.showInter();
			}
			break;
		case 135:
			adExecutor.showInter();
			break;
		default:
			// Returning false reports the message as unhandled.
			return false;
		}
		return true;
	}

	@Override
	public void showChartboost(ChartboostLevel level) {
		// A null level is ignored, and each of the three listed levels shows the same
		// interstitial.
		if (level == null)
			return;
		switch (level) {
		case LEVEL_PICTURE:
			adExecutor.showInter();
			break;
		case LEVEL_LOADING_IN_GAME:
			adExecutor.showInter();
			break;
		case LEVEL_LOADING_OUT_GAME:
			adExecutor.showInter();
			break;
		default:
			break;
		}
	}

	@Override
	protected String onHandleRetStringMessage(final int what, final String param) {
		// ret stays null for unlisted codes, or when the executor returns null, and the call then
		// falls through to the base class.
		String ret = null;
		switch (what) {
		case 52: 	// 是否有视频
			// When offline, "0" is reported without asking the executor.
			if (DeviceUtils.isNetworkConnected()) {
				ret = adExecutor.rewardedIsLoaded();
			} else {
				ret = "0";
			}
			break;
		case 57:	// 是否显示 banner (不是 onload)
			ret = adExecutor.bannerIsShown();
			break;
		case 102:
			ret = adExecutor.getBannerWH();
			break;
		case 105:   // 游戏用
			ret = DeviceUtils.getDeviceIdV2();
			break;
		case 118:
			ret = adExecutor.interstitialIsLoaded();
			break;
		case 136:
			ret = "Y";
			break;
		case 36:
			ret = adExecutor.bannerIsShown();
			break;
		}

		return ret != null ? ret : super.onHandleRetStringMessage(what, param);
	}

	/**
	 * Splits params on '|' into recipient, title, content and failure text. Given "|Hi|Body|Oops",
	 * the empty first field gives no recipient, and because a failure text is present the content
	 * is replaced by a message asking the user to open the software store and search for the app
	 * name. If the content contains the store URL, the text before the URL is kept and the message
	 * is appended after it.
	 */
	public static void sendMail(String params) {
		String[] split = params.split("\\|");
		String to = "".equals(split[0]) ? null : split[0];        //|隔开收件人
		String title = (split.length >= 2) ? split[1] : null;
		String content = (split.length >= 3) ? split[2] : null;
		String fail = (split.length >= 4) ? split[3] : null;        //邮件发送失败, 通知提示语.

		if (fail != null) {
			if (content != null && content.contains(GOOGLE_PLAY_URL)) {
				int end = content.indexOf(GOOGLE_PLAY_URL);
				content = content.substring(0, end) + "请打开“软件商店”搜索 “" + AppInfoUtils.getAppName() + "”。";
			} else {
				content = "请打开“软件商店”搜索 “" + AppInfoUtils.getAppName() + "”。";
			}
		}

		sendMail(to != null ? new String[]{to} : null, title, content, fail);
	}

    @Override
    public String getStoreName() {
        // The store name and the platform name return the same identifier.
        return "OPPO";
    }

    @Override
    public String getPlatformName() {
        return "OPPO";
    }

    @Override
    protected String getPlatformMoreGameUrl() {
        // Returns null, so the channel supplies no more-games URL.
        return null;
    }
}
