/*
 * Helpers for checking that a package is installed and for copying part of a list.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class CommonUtils {
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flag 0 requests no extra package data; NameNotFoundException is the only signal of
            // absence.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 可修改的子列表副本 */
    public static <T> List<T> subList(List<T> list, int from, int to) {
        // The copy can be changed without touching the source; bad indices throw
        // IndexOutOfBoundsException.
        return new ArrayList<>(list.subList(from, to));
    }
}
