/*
 * Groups a plugin's loader, class loader and reference count; isActive needs a class loader,
 * positive count and loaded plugin.
 */
package com.pelvavik.plugin;

/**
 * 插件持有者
 */
public class PluginHolder {
    public PluginLoader pluginLoader;
    public int state = 0;
    public ClassLoader classLoader;
    public int refCount;
    public int flags;

    public boolean isActive() {
        return (classLoader != null && refCount > 0) && (pluginLoader != null && pluginLoader.getPlugin() != null);
    }
}
