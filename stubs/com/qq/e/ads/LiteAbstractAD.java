// Stand-in for the GDT SDK's (com.qq.e) base ad class.
package com.qq.e.ads;

public abstract class LiteAbstractAD {
    /** the download info URL of an app ad, with its pkgName */
    public abstract String getApkInfoUrl();
}
