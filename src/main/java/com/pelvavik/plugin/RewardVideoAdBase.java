/*
 * Base for reward video ads: subclasses implement doLoad and doShow, while load and show wrap
 * them, turn any Throwable into onError with a fixed result code, and send a one-time show report
 * on the first show. ListenerWrapper sits between SDK events and the caller's listener: on show it
 * schedules a delayed reward and reports ecpm once, and on click, reward or video completion it
 * sends onAdCached once if the fusion SDK version allows. Four boolean fields hold these once-only
 * flags per instance, and nothing here resets them.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;

import com.pelvavik.fusionsdk.FusionAdSDK;
import com.pelvavik.fusionsdk.ads.CommonListener;
import com.pelvavik.fusionsdk.ads.nativ.NativeAd;
import com.pelvavik.fusionsdk.ads.rewardvideo.RewardVideoAd;

import java.lang.ref.WeakReference;

/**
 * 激励视频广告基类，具体的加载和展示由子类实现
 */
public abstract class RewardVideoAdBase extends AdResult<RewardVideoListener> implements RewardVideoAd {
    /**
     * Read from the request in the constructor; 0 or below disables the delayed reward.
     */
    public long rewardDelayMs = 0;
    /**
     * Guards only the show report; doShow still runs on every call.
     */
    public boolean showCalled = false;//记录show是否已被调用
    public boolean delayedRewardScheduled = false;
    /**
     * Shared by the click, reward and video-complete paths, so onAdCached fires at most once
     * whichever event comes first.
     */
    public boolean cachedCallbackSent = false;
    /**
     * Keeps the ecpm report to one even if the SDK reports show more than once.
     */
    public boolean adShowReported = false;

    public RewardVideoAdBase(Activity activity, AdRequestInfo adRequest, RewardVideoListener listener) {
        super(activity, adRequest, listener);
        this.rewardDelayMs = this.adRequest.getRewardDelay();
    }

    public NativeAd.UnionType getUnionType() {
        return SdkUtils.getUnionType(this.adRequest);
    }

    @Override
    public CommonListener wrapListener(CommonListener listener) {
        // Assumes a RewardVideoListener; any other listener type throws ClassCastException here.
        return new ListenerWrapper((RewardVideoListener) listener);
    }

    @Override
    public CommonListener createListener() {
        return new DefaultRewardVideoListener();
    }

    @Override
    public void notifyLoadResult() {
        // When the ad is neither loaded nor in cache error, nothing is sent.
        if (this.listener != null) {
            if (this.isLoaded()) {
                ((RewardVideoListener) this.listener).onAdLoaded(this);
            } else if (this.hasCacheError()) {
                ((RewardVideoListener) this.listener).onError(getAdType(), -1, "rewardAd cached error");
            }
        }
    }

    /**
     * 延时在主线程补发奖励回调
     */
    public static class RewardHandler extends Handler {
        /**
         * Weak references let the activity and listener be collected while the message is pending;
         * if either is gone the reward is dropped.
         */
        public final WeakReference<Activity> activityRef;
        public final WeakReference<RewardVideoListener> listenerRef;

        public RewardHandler(Activity activity, RewardVideoListener listener) {
            // Bound to the main looper so onReward always runs on the UI thread, whichever thread
            // scheduled it.
            super(Looper.getMainLooper());
            this.activityRef = new WeakReference<Activity>(activity);
            this.listenerRef = new WeakReference<RewardVideoListener>(listener);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            try {
                if (activityRef.get() != null) {
                    Activity activity = activityRef.get();
                    // A finishing or destroyed activity skips the reward.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        if (listenerRef.get() != null) {
                            listenerRef.get().onReward();
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 包装外部回调，在点击、奖励和播放完成时补发缓存回调
     */
    public class ListenerWrapper implements RewardVideoListener {
        public final RewardVideoListener delegate;

        public ListenerWrapper(RewardVideoListener listener) {
            this.delegate = listener;
        }

        @Override
        public void onAdLoaded(RewardVideoAd ad) {
            if (this.delegate != null) {
                this.delegate.onAdLoaded(ad);
            }
        }

        @Override
        public void onAdClicked() {
            if (this.delegate != null) {
                this.delegate.onAdClicked();
            }
            // Sends onAdCached through the outer listener field, not through delegate.
            notifyCachedIfSupported(RewardVideoAdBase.this);
        }

        @Override
        public void onAdClosed() {
            if (this.delegate != null) {
                this.delegate.onAdClosed();
            }
        }

        @Override
        public void onAdShow() {
            // Runs before the delegate sees onAdShow, so the delay counts from show: with
            // rewardDelayMs 5000, onReward is posted 5 seconds later on the main thread.
            notifyDelayReward(RewardVideoAdBase.this);
            RewardVideoAdBase base = RewardVideoAdBase.this;
            Object adObject = base.getAdObject();
            // If getAdObject returns null the flag stays false, so a later show can still send the
            // report.
            if (base.adRequest != null && adObject != null && !adShowReported) {
                adShowReported = true;
                Object[] args = new Object[]{base.getActivity(), base.adRequest, adObject};
                new ReportRunner(new AdEcpmReport()).run(3, 2, true, args);
            }
            if (this.delegate != null) {
                this.delegate.onAdShow();
            }
        }

        @Override
        public void onError(int adType, int code, String msg) {
            if (this.delegate != null) {
                this.delegate.onError(adType, code, msg);
            }
        }

        @Override
        public void onReward() {
            if (this.delegate != null) {
                this.delegate.onReward();
            }
            notifyCachedIfSupported(RewardVideoAdBase.this);
        }

        @Override
        public void onRewardVideoCached() {
            if (this.delegate != null) {
                this.delegate.onRewardVideoCached();
            }
        }

        @Override
        public void onVideoComplete() {
            if (this.delegate != null) {
                this.delegate.onVideoComplete();
            }
            notifyCachedIfSupported(RewardVideoAdBase.this);
        }

        @Override
        public void onAdError(int adType, int code, String msg) {
            if (this.delegate != null) {
                this.delegate.onAdError(adType, code, msg);
            }
        }

        @Override
        public void onAdCached() {
            if (this.delegate != null) {
                this.delegate.onAdCached();
            }
        }
    }

    @Override
    public void load() {
        try {
            doLoad();
        } catch (Throwable e) {
            // Throwable also covers Errors thrown by doLoad, such as missing classes, turning them
            // into a load error callback.
            int errorCode = ResultCode.REWARD_VIDEO_INIT_ERROR.code;
            try {
                CommonListener callback = this.listener;
                if (callback != null) {
                    callback.onError(getAdType(), errorCode, e.getMessage());
                }
            } catch (Exception ignored) {
            }
        }
    }

    public void show(Activity activity) {
        try {
            // Report failures are swallowed so they never stop doShow from running.
            if (!showCalled) {
                showCalled = true;
                Object[] args = new Object[]{getActivity(), this.adRequest};
                new ReportRunner(new AdShowReport()).run(3, 1, false, args);
            }
        } catch (Throwable e) {
        }
        try {
            doShow(activity);
        } catch (Throwable e) {
            int errorCode = ResultCode.REWARD_VIDEO_SHOW_ERRROR.code;
            try {
                CommonListener callback = this.listener;
                if (callback != null) {
                    callback.onError(getAdType(), errorCode, e.getMessage());
                }
            } catch (Exception ignored) {
            }
        }
    }

    public static void notifyCachedIfSupported(RewardVideoAdBase ad) {
        try {
            boolean supportCached = true;
            try {
                // A version below 266, or any failure reading it, disables the callback: 265 gives
                // no call, 266 gives one.
                supportCached = FusionAdSDK.getSdkVersion() >= 266;
            } catch (Exception ignored) {
                supportCached = false;
            }
            // The flag is set before calling out, so an exception in the listener still counts as
            // sent.
            if (supportCached && !ad.cachedCallbackSent) {
                ad.cachedCallbackSent = true;
                CommonListener callback = ad.listener;
                if (callback != null) {
                    ((RewardVideoListener) callback).onAdCached();
                }
            }
        } catch (Exception ignored) {
        }
    }

    private static void notifyDelayReward(RewardVideoAdBase base) {
        try {
            // Scheduled at most once per instance, and only for a positive delay.
            if (!base.delayedRewardScheduled && base.rewardDelayMs > 0) {
                base.delayedRewardScheduled = true;
                new RewardHandler(base.getActivity(), (RewardVideoListener) base.listener).sendEmptyMessageDelayed(0, base.rewardDelayMs);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * May throw; load converts any Throwable into an onError callback.
     */
    public abstract void doLoad();

    public abstract void doShow(Activity activity);
}
