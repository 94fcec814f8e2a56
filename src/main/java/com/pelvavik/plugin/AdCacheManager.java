/*
 * Caches already-loaded bidding ads in one shared map so a later request for the same slot can
 * reuse them instead of loading again. Entries are keyed by buildCacheKey. cacheAd adds a valid,
 * priced ad only if its key is free, and fetchCachedAd removes the entry and rebinds it to the new
 * request, context and listener. updateCachedPrice keeps a cached ad's price in step with a newer
 * request, while keepPrefixGroup trims a grouped request list in place.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;

import com.pelvavik.fusionsdk.ads.CommonListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告缓存管理器
 * 功能: 统一处理广告的缓存操作，包括广告的存储、获取和清理
 * 设计要点:
 * - 提供全局共享实例
 * - 线程安全的缓存操作
 * - 支持广告有效性验证
 */
public class AdCacheManager {

    /** 共享实例 */
    public static AdCacheManager INSTANCE = new AdCacheManager();

    /** 广告缓存Map，key为广告标识，value为广告结果 */
    public final ConcurrentHashMap<String, AdResult> adCache = new ConcurrentHashMap<>();

    /**
     * 生成缓存key
     * Key格式: posId + "$" + adType + "$" + adKey
     *
     * @param requestInfo 广告请求信息
     * @return 缓存key
     */
    public final String buildCacheKey(AdRequestInfo requestInfo) {
        // Fields are joined with '$', e.g. posId 'p1', adType 3 and adKey 'k' give 'p1$3$k'; a
        // null field appears as the text 'null'.
        return requestInfo.posId + "$" + requestInfo.adType + "$" + requestInfo.adKey;
    }

    /**
     * 更新缓存广告价格
     * 当requestInfo价格变化时,更新缓存中广告的价格
     *
     * @param requestInfo 最新的广告请求信息
     */
    public void updateCachedPrice(AdRequestInfo requestInfo) {
        try {
            // A bidMode 2 request with price -1 carries no price, so it must not overwrite the
            // cached one.
            if (requestInfo.bidMode == 2 && requestInfo.price == -1) {
                return;
            }
            String cacheKey = this.buildCacheKey(requestInfo);
            AdResult cachedAd;
            synchronized (this) {
                cachedAd = this.adCache.get(cacheKey);
            }
            if (cachedAd != null && cachedAd.adRequest != null && cachedAd.adRequest.price != requestInfo.price) {
                // The price is written into the cached ad's own request object, outside the lock.
                cachedAd.adRequest.price = requestInfo.price;
            }
        } catch (Throwable th) {
        }
    }

    /**
     * 尝试从缓存中获取并移除指定类型的广告
     * 如果缓存命中,则将广告设置为已加载状态并使用新的activity
     *
     * @param context  上下文
     * @param info     广告请求信息
     * @param listener 广告加载回调监听器
     * @param clazz    广告类型Class
     * @return 命中缓存的广告对象, 未命中返回null
     */
    public <T extends AdResult> T fetchCachedAd(Context context, AdRequestInfo info, CommonListener listener, Class<T> clazz) {
        try {
            T ad = null;
            if (info != null) {
                String cacheKey = this.buildCacheKey(info);
                synchronized (this) {
                    // The entry is removed even when its class does not match or it later proves
                    // invalid, so such an ad is dropped rather than kept.
                    AdResult cached = this.adCache.remove(cacheKey);
                    if (cached != null && clazz.isAssignableFrom(cached.getClass())) {
                        ad = (T) cached;
                    }
                }
            }
            if (ad != null && ad.isValid()) {
                ad.updateRequestInfo(info);
                if (context instanceof Activity) {
                    ad.attachActivity((Activity) context);
                } else if (ad.context == null) {
                    ad.context = context;
                }
                ad.setListener(listener);
                ((AdLoadCallback) listener).setLoaded(true);
                return ad;
            }
        } catch (Throwable th) {
        }
        return null;
    }

    /**
     * 缓存广告
     * 线程安全,仅缓存有效且带价格的广告,且key不存在时生效
     *
     * @param ad 广告结果对象
     */
    public synchronized void cacheAd(AdResult ad) {
        if (ad.adRequest != null && ad.isValid()) {
            // bidMode 1 ads and ads with price -1 are never cached; an existing key is not
            // replaced, and onCached runs only when the ad is actually stored. ad itself must be
            // non-null.
            if (ad.adRequest.bidMode != 1 && ad.adRequest.price != -1) {
                String cacheKey = this.buildCacheKey(ad.adRequest);
                if (cacheKey != null && adCache != null && !adCache.containsKey(cacheKey)) {
                    this.adCache.put(cacheKey, ad);
                    ad.onCached();
                }
            }
        }
    }

    /**
     * 只保留下标小于groupIndex的组,以及第groupIndex组的前count+1个元素
     */
    public final void keepPrefixGroup(final List<List<AdRequestInfo>> groups,
                                      final int groupIndex,
                                      final int count) {
        // Example: groups [[a,b,c],[d,e,f],[g]] with groupIndex 1 and count 1 become
        // [[a,b,c],[d,e]]; a groupIndex past the end throws from groups.get.
        if ((groupIndex < 0) || (count < 0)) {
            return;
        }

        // 指定下标的组
        final List<AdRequestInfo> group = groups.get(groupIndex);
        final List<List<AdRequestInfo>> kept = CommonUtils.subList(groups, 0, groupIndex);

        final int endIndex = count + 1;
        final List<AdRequestInfo> prefix = new ArrayList<>();
        // If count is Integer.MAX_VALUE, count + 1 wraps negative and this guard takes nothing
        // from the group.
        if (endIndex > 0) {
            for (int i = 0; i < endIndex; i++) {
                if (i < group.size()) {
                    prefix.add(group.get(i));
                }
            }
        }

        if (prefix.size() > 0) {
            kept.add(prefix);
        }

        // When nothing is kept, e.g. groupIndex 0 with an empty group, groups is left untouched;
        // otherwise its contents are replaced in place so holders of the same list see the trim.
        if (kept.size() > 0) {
            groups.clear();
            groups.addAll(kept);
        }
    }

}
