/*
 * Each method turns a fact about the running app or device into a short string. It returns an
 * empty string when that fact is unknown or unavailable.
 */
package com.google.firebase;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

/**
 * The version extractors that FirebaseCommonRegistrar registers for the platform-info header. Their bodies
 * are private lambdas in firebase-common, so a caller outside it uses these.
 */
public final class LibraryVersions {

    public static String targetSdk(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null ? String.valueOf(info.targetSdkVersion) : "";
    }

    public static String minSdk(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices report an empty
        // string.
        return info != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(info.minSdkVersion) : "";
    }

    public static String platform(Context context) {
        // The checks run in order and the first match wins, so a device that reports both the
        // television and watch features yields tv.
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded";
        }
        return "";
    }

    public static String installer(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // Spaces and slashes become underscores, so an installer named a/b c gives a_b_c; an app
        // with no recorded installer gives an empty string.
        return installer != null ? installer.replace(' ', '_').replace('/', '_') : "";
    }
}
