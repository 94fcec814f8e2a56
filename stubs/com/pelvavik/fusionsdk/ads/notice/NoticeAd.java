// Stand-in for the host SDK's (com.pelvavik.fusionsdk) notice ad, which the host app provides.
package com.pelvavik.fusionsdk.ads.notice;

public interface NoticeAd {
}
