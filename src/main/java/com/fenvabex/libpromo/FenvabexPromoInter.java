/*
 * Fetches and shows one cross-promotion interstitial: load() posts a JSON request describing the
 * app and device, the callback stores the response, and show() opens it in a dialog fragment. The
 * stored response in mPromoData is the state all of these share, and isLoaded and show act only
 * when it holds data whose open flag is set. The internal action listener reports show and click
 * events to tracking and forwards every event to the registered listeners. On dismiss it clears
 * the stored data and starts loading the next ad.
 */
package com.fenvabex.libpromo;

import android.content.Context;
import android.util.Log;

import com.fenvabex.libpromo.bean.PromoInterGameInfo;
import com.fenvabex.libpromo.bean.PromoInterReqBean;
import com.fenvabex.libpromo.bean.PromoInterResBean;
import com.fenvabex.libpromo.track.PromoAdTrackManager;
import com.fenvabex.libpromo.utils.PackagesPool;
import com.fenvabex.libpromo.view.base.BasePromoAd;
import com.fenvabex.libpromo.view.base.PromoAdActionListener;
import com.fenvabex.libpromo.view.fragment.PromoInterDialogFragment;
import com.fenvabex.network.callback.BeanCallback;
import com.fenvabex.network.http.HttpRequest;
import com.fenvabex.network.http.HttpUtils;
import com.fenvabex.utils.JacksonUtils;

import java.util.List;

/**
 * 插屏推广类
 *
 */

public class FenvabexPromoInter extends BasePromoAd {

	private static final String TAG = "FenvabexPromoInter";
	private static final String URL_INTER = "https://cpm.promo-server.example/cross_promote_manage/app/an/ad_manage_info";
	private static final String URL_INTER_DEBUG = "http://192.168.0.23:9090/cross_promote_manage/app/an/ad_manage_info";

	/**
	 * This listener is given to each dialog, and its show and click callbacks read mPromoData, so
	 * they rely on it still holding the displayed ad.
	 */
	private PromoAdActionListener adActionListener = new PromoAdActionListener.EmptyListener() {

		@Override
		public void onShow() {
			super.onShow();
			// 上报全局统计
			PromoInterGameInfo data = mPromoData.getData();
			PromoInterGameInfo.ImageBean image = data.getImage();
			// Tracking receives the app id and both orientation image URLs, with the same false
			// flag that load and the success callback pass.
			PromoAdTrackManager.trackPromoShown(data.getAppId(), false, new String[] { image.getLandscapeUrl(), image.getPortraitUrl() }, null, null);

			for (PromoAdActionListener listener : mPromoAdActionListeners) {
				listener.onShow();
			}
		}

		@Override
		public void onClick() {
			super.onClick();
			// 上报全局统计
			PromoInterGameInfo data = mPromoData.getData();
			PromoInterGameInfo.ImageBean image = data.getImage();
			PromoAdTrackManager.trackPromoClicked(data.getAppId(), false, new String[] { image.getLandscapeUrl(), image.getPortraitUrl() }, null, null);

			for (PromoAdActionListener listener : mPromoAdActionListeners) {
				listener.onClick();
			}
		}

		@Override
		public void onDismiss() {
			super.onDismiss();
			// 自动再请求一条数据
			mPromoData = null;
			load();

			for (PromoAdActionListener listener : mPromoAdActionListeners) {
				listener.onDismiss();
			}
		}

	};

	public FenvabexPromoInter(Context context) {
		super(context);
	}

	private PromoInterDialogFragment mInterDialog;
	private List<PromoAdActionListener> mPromoActionListeners;
	private PromoInterResBean	mPromoData;

	@Override
	public boolean isLoaded() {
		// All three checks are needed: a response can lack data, and data can carry a server-side
		// closed flag.
		return mPromoData != null && mPromoData.getData() != null && mPromoData.getData().isIfAdOpen();
	}

	@Override
	public void load() {
		// The request carries the base-class app id, channel and language, the device id, the
		// promo init time and the list of installed games.
		PromoInterReqBean reqBean = new PromoInterReqBean();
		reqBean.setAppId(pAppId);
		reqBean.setChannel(pChannel);
		reqBean.setLanguage(pLanguage);
		reqBean.setUdid(getDeviceId());
		reqBean.setDeviceType("ANDROID");
		reqBean.setLaunchTime(FenvabexPromo.sInitTime);
		reqBean.setInstallList(PackagesPool.getInstalledGame());

		String params = JacksonUtils.beanAsString(reqBean);
		HttpRequest request = new HttpRequest.ClientBuilder().addBodyParams(params).build();

		// The request is tagged with this object, so destroy can cancel it, and its result goes to
		// mOnAdCallback.
		HttpUtils.getInstance().post(this, pUrl, request, mOnAdCallback);
		PromoAdTrackManager.trackPromoGet(false);
	}

	@Override
	public void show() {
		// Nothing happens when no response is stored, so callers should check isLoaded first.
		if (mPromoData != null) {
			PromoInterGameInfo adDetail = mPromoData.getData();
			if (adDetail == null) {
				Log.w(TAG, "show failed. Ad detail data is null.");
				return;
			}

			if (!adDetail.isIfAdOpen()) {
				Log.w(TAG, "show failed. Ad is restricted with server.");
				return;
			}

			// A new fragment is made on each show and kept so that dismiss can close it.
			mInterDialog = PromoInterDialogFragment.newInstance(adDetail, adActionListener);
			mInterDialog.show(mFragmentManager, TAG);

		}

	}

	public void dismiss() {
		if (mInterDialog != null) {
			mInterDialog.dismiss();
			mInterDialog = null;
		}
	}

	@Override
	public void destroy() {
		// Clears the data and context and cancels any request still tagged with this object.
		mPromoData = null;
		mContext = null;
		HttpUtils.getInstance().cancelRequestByTag(this);
	}

	@Override
	protected String getUrl() {
		return URL_INTER;
	}

	private BeanCallback<PromoInterResBean> mOnAdCallback = new BeanCallback<PromoInterResBean>() {
		@Override
		public void onFailure(Throwable e) {
			// A failed request only logs, and any earlier stored response is left unchanged.
			Log.e(TAG, "load promo inter failed. " + e);
		}

		@Override
		public void onSuccess(PromoInterResBean promoData) {
			// An act of 0 marks success; any other value is logged along with its message, and the
			// previous data is kept.
			if (promoData.getAct() == 0) {
				mPromoData = promoData;
				PromoAdTrackManager.trackPromoGetSuccess(false);
			} else {
				Log.w(TAG, "load promo inter failed. {act:" + promoData.getAct() + "msg:" + promoData.getMsg() + "}");
			}
		}
	};

}
