/*
 * No-op NoticeAdListener for callers that must supply a listener but want no notice ad load,
 * error, click or show events.
 */
package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.notice.NoticeAd;
import com.pelvavik.fusionsdk.ads.notice.NoticeAdListener;

/**
 * 空的通知广告事件监听实现
 * 所有方法都为空实现
 */
public class EmptyNoticeAdListener implements NoticeAdListener {

    @Override
    public void onNoticeAdLoad(NoticeAd noticeAd) {
        // 空实现
    }

    @Override
    public void onError(int code, int memberCode, String msg) {
        // 空实现
    }

    @Override
    public void onAdClicked() {
        // 空实现
    }

    @Override
    public void onAdShow() {
        // 空实现
    }
}
