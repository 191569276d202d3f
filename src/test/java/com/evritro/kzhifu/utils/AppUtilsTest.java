/*
 * Checks that AppUtils.readChannelFromApkMetaInfo takes the channel from the package file.
 * channelOf writes the given entries, each with no content, into a temporary zip and points the
 * Robolectric application's sourceDir at it. An entry META-INF/channel_huawei yields "huawei", and
 * a package without such an entry yields the empty string.
 */
package com.evritro.kzhifu.utils;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    private static String channelOf(String... entries) throws Exception {
        File apk = File.createTempFile("app", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // The entries carry no bytes, so any channel read can come only from the entry names.
            for (String entry : entries) zip.putNextEntry(new ZipEntry(entry));
        }
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().sourceDir = apk.getPath();
        return AppUtils.readChannelFromApkMetaInfo(app);
    }

    @Test
    public void channelComesFromTheApkMetaInfoOrIsEmpty() throws Exception {
        assertEquals("huawei", channelOf("AndroidManifest.xml", "META-INF/MANIFEST.MF", "META-INF/channel_huawei"));
        assertEquals("", channelOf("AndroidManifest.xml", "META-INF/MANIFEST.MF"));
    }
}
