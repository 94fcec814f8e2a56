// Stand-in for the host SDK's (com.pelvavik.fusionsdk) notice ad listener, which the host app provides.
package com.pelvavik.fusionsdk.ads.notice;

import com.pelvavik.fusionsdk.ads.CommonListener;

public interface NoticeAdListener extends CommonListener {
    void onNoticeAdLoad(NoticeAd noticeAd);

    void onAdClicked();

    void onAdShow();
}
