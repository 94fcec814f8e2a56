/*
 * Result of a slot-list request: groups of ad entries plus a status code and message. tags starts
 * empty, and groups stays null until assigned.
 */
package com.pelvavik.plugin;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告位列表的请求结果
 */
public class AdResponse {
    public int retryCount;
    public long cacheDuration;
    public long version;
    public int mode;
    public List<String> tags = new ArrayList<>();
    public List<List<AdRequestInfo>> groups;
    public int code;
    public String message;
}
