/*
 * On first use, creates the named class from the given loader through its no-argument constructor
 * and caches the object. If creation fails, null is returned and the next call tries again.
 */
package com.pelvavik.plugin;

/** 从ClassLoader按类名加载插件对象, 只加载一次 */
public class PluginLoader {
    public final ClassLoader classLoader;
    public final String className;
    public Object plugin;

    public PluginLoader(ClassLoader classLoader, String className) {
        this.classLoader = classLoader;
        this.className = className;
    }

    public Object getPlugin() {
        if (plugin == null) {
            try {
                plugin = classLoader.loadClass(className).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
            }
        }
        return plugin;
    }
}
