/*
 * Holds the path string used to request the ad list.
 */
package com.pelvavik.plugin;

public class RequestPaths {
    public static final String AD_LIST = "/ad/list";
}
