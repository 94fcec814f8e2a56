/*
 * Loads a splash ad through the bytedance openadsdk for one AdRequestInfo and turns the SDK's
 * load, show, click, close and download callbacks into AdEventListener calls. requestAd reports
 * the request, builds an AdSlot from the code id and size, and starts the load. The load tries the
 * CSJ listener first and falls back to the older TTSplashAd listener if that call throws. useCsj
 * records which path was taken, and getAd returns the matching ad object, which the
 * interaction-type lookup also reads. On a loaded ad the splash view goes into the base's
 * splashView before onAdLoaded fires.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class PangleSplashAdapter extends SplashAdapterBase {

    public TTSplashAd ttSplashAd;
    public CSJSplashAd csjSplashAd;
    /**
     * getAd uses this to choose between the two ad fields.
     */
    public boolean useCsj = false;

    public PangleSplashAdapter(Context context, AdRequestInfo requestInfo, AdRequestParams params, AdEventListener listener) {
        super(context, requestInfo, params, listener);
    }

    public void loadSplashAd(TTAdNative nativeApi, AdSlot.Builder builder) {
        try {
            CsjSplashLoadListener csjSplashLoadListener = new CsjSplashLoadListener();
            // The stored timeout is cast to int for the SDK call.
            nativeApi.loadSplashAd(builder.build(), csjSplashLoadListener, (int) requestInfo.timeout);
            // Set after the call, so a throw from the CSJ load leaves useCsj false and the legacy
            // path is taken.
            useCsj = true;
        } catch (Throwable ignored) {
            // Falls back to the legacy splash listener when the CSJ one cannot be used
            nativeApi.loadSplashAd(builder.build(), new SplashLoadListener(), (int) requestInfo.timeout);
        }
    }

    @Override
    public int getInteractionType() {
        // Reads whichever ad is active, which is null before a load callback stores one.
        return InteractionTypeResolver.resolve(getAd());
    }

    @Override
    public Object getAd() {
        return useCsj ? csjSplashAd : ttSplashAd;
    }

    @Override
    public void requestAd() {
        // The request is reported before any SDK object is created.
        AdReporter.report(context, requestInfo.appId, requestInfo.slotId);
        TTAdNative nativeApi = TTAdSdk.getAdManager().createAdNative(getAdContext());
        int width = requestInfo.width;
        int height = requestInfo.height;
        // The same width and height serve as both image and express view sizes, and deep links are
        // enabled.
        final AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(requestInfo.codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .setExpressViewAcceptedSize(width, height);
        loadSplashAd(nativeApi, builder);
    }

    @Override
    public int getAdType() {
        // Every error callback below reports this type, 3.
        return 3;
    }

    public class SplashLoadListener implements TTAdNative.SplashAdListener {

        @Override
        public void onError(int code, String message) {
            if (listener != null) {
                listener.onError(getAdType(), code, message);
            }
        }

        @Override
        public void onSplashAdLoad(TTSplashAd ad) {
            // A null ad is ignored, so the listener gets neither a load nor an error for it.
            if (ad != null) {
                ttSplashAd = ad;
                ttSplashAd.setSplashInteractionListener(new SplashInteractionListener());
                ttSplashAd.setDownloadListener(new DownloadListener());
                // splashView is replaced only by a non-null view; otherwise it keeps its earlier
                // value.
                View view = ttSplashAd != null ? ttSplashAd.getSplashView() : null;
                if (view != null) {
                    splashView = view;
                }
                if (listener != null) {
                    listener.onAdLoaded(PangleSplashAdapter.this);
                }
            }
        }

        @Override
        public void onTimeout() {
            if (listener != null) {
                // A timeout is reported with a fixed code and the message "timeout".
                listener.onError(getAdType(), -1005001001, "timeout");
            }
        }
    }

    public class SplashInteractionListener implements TTSplashAd.AdInteractionListener {

        @Override
        public void onAdClicked(View view, int type) {
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdShow(View view, int type) {
            // One SDK show event is reported as both a show and an exposure.
            if (listener != null) {
                listener.onAdShow();
                listener.onAdExposure();
            }
        }

        @Override
        public void onAdSkip() {
            if (listener != null) {
                listener.onAdSkip();
            }
        }

        @Override
        public void onAdTimeOver() {
            // The countdown running out is reported as a dismiss, the same call a close makes.
            if (listener != null) {
                listener.onAdDismiss();
            }
        }
    }

    public class DownloadListener implements TTAppDownloadListener {

        /**
         * Only download finished and installed are passed to the base's downloadListener;
         * progress, failure, pause and idle events are dropped.
         */
        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            if (downloadListener != null) {
                downloadListener.onDownloadFinished(totalBytes, fileName, appName);
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

        }

        @Override
        public void onIdle() {

        }

        @Override
        public void onInstalled(String fileName, String appName) {
            if (downloadListener != null) {
                downloadListener.onInstalled(fileName, appName);
            }
        }
    }

    public class CsjSplashLoadListener implements TTAdNative.CSJSplashAdListener {

        /**
         * Loading alone does nothing in either overload; the ad is taken only when rendering
         * succeeds.
         */
        public void onSplashLoadSuccess() {

        }

        @Override
        public void onSplashRenderSuccess(CSJSplashAd ad) {
            if (ad != null) {
                csjSplashAd = ad;
                csjSplashAd.setSplashAdListener(new CsjSplashListener());
                csjSplashAd.setDownloadListener(new DownloadListener());
                View view = csjSplashAd != null ? csjSplashAd.getSplashView() : null;
                if (view != null) {
                    splashView = view;
                }
                if (listener != null) {
                    listener.onAdLoaded(PangleSplashAdapter.this);
                }
            }
        }

        @Override
        public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
            if (listener != null) {
                // Render failure and load failure both go to onError with the CSJ error's code and
                // message.
                listener.onError(getAdType(), error.getCode(), error.getMsg());
            }
        }

        public void onSplashLoadSuccess(CSJSplashAd ad) {

        }

        @Override
        public void onSplashLoadFail(CSJAdError error) {
            if (listener != null) {
                listener.onError(getAdType(), error.getCode(), error.getMsg());
            }
        }
    }

    public class CsjSplashListener implements CSJSplashAd.SplashAdListener {

        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
            if (listener != null) {
                listener.onAdShow();
                listener.onAdExposure();
            }
        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
            // Every close type is reported as a dismiss.
            if (listener != null) {
                listener.onAdDismiss();
            }
        }
    }
}
