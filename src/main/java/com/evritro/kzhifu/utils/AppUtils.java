package com.evritro.kzhifu.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evritro.kzhifu.base.Constant;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AppUtils {

    private static final String CHANNEL_PREFIX = "META-INF/channel_";

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Opens QQ's join-group page for the group key; false when no QQ can take it.
     */
    public static boolean joinQQGroup(Context context, String key) {
        // The key is appended as is at the end of the already percent-encoded link.
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    /**
     * Opens the link with whatever app shows it (ACTION_VIEW).
     */
    public static void openUrl(Context context, String url) {
        if (url == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // no app shows links
        }
    }

    /**
     * Opens the server's page of that name.
     */
    public static void openServerPage(Context context, String name) {
        openUrl(context, Constant.Base_Url + "page/" + name);
    }

    /**
     * The channel that the installed APK names with an empty entry META-INF/channel_NAME; "" when
     * it names none.
     */
    public static String readChannelFromApkMetaInfo(Context context) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            Enumeration<? extends ZipEntry> entries = apk.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(CHANNEL_PREFIX)) {
                    return name.substring(CHANNEL_PREFIX.length());
                }
            }
        } catch (Exception e) {
            // no readable APK: no channel
        }
        return "";
    }
}
