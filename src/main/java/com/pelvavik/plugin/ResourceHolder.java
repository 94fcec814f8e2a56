package com.pelvavik.plugin;

/** 资源持有者的标记接口 */
public interface ResourceHolder {
}
