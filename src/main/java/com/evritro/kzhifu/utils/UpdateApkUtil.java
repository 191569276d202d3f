/*
 * Checks for an app update in three chained steps. check() sends the installed version code to the
 * server on an io thread. offer() shows a dialog on the main thread when the answer's data carries
 * a larger versionCode. download() fetches that data's url into a versioned file and starts the
 * package installer on it. Each step is started only by the one before it, so offer and download
 * never run without a successful check. The kept Context builds the AlertDialog, so it must be one
 * that can show windows, such as an Activity.
 */
package com.evritro.kzhifu.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evritro.kzhifu.api.OtherServiceApi;
import com.evritro.kzhifu.application.MyApplication;
import com.evritro.kzhifu.base.Constant;
import com.evritro.kzhifu.entity.request.ConfigRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Asks the server for the newest version; a newer one is offered, downloaded into APP_ROOT_DIR
 * and handed to the installer.
 */
public class UpdateApkUtil {

    /**
     * Used on the main thread for the dialog, the failure toast and startActivity.
     */
    private final Context mContext;

    public UpdateApkUtil(Context context) {
        mContext = context;
    }

    public void check() {
        ConfigRequest request = new ConfigRequest();
        // The request bean is serialised to JSON and read back as a Map, so each of its JSON
        // properties becomes a string-keyed entry in the map that checkVersion takes.
        request.setV(AppUtils.getVersionCode(mContext));
        Map<String, String> map = JSON.parseObject(JSON.toJSONString(request), Map.class);
        MyApplication.getInstance().createApi(OtherServiceApi.class).checkVersion(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody body) {
                        try {
                            // Expects a JSON envelope whose data object holds versionCode,
                            // versionName, desc and url. A missing data object or any parse error
                            // ends the check without an offer.
                            JSONObject data = JSON.parseObject(body.string()).getJSONObject("data");
                            // Example: installed version 1 and an answer with versionCode 2 gives
                            // an offer, while an equal or lower code gives none.
                            if (data != null && data.getIntValue("versionCode") > AppUtils.getVersionCode(mContext)) {
                                offer(data);
                            }
                        } catch (Exception e) {
                            // no answer: no offer
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // the check is tried again at the next start
                    }
                });
    }

    /**
     * The negative button only dismisses the dialog, and the positive one starts the download for
     * this answer.
     */
    private void offer(final JSONObject data) {
        new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 " + data.getString("versionName"))
                .setMessage(data.getString("desc"))
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The file name carries the offered code, so versionCode 2 gives
                        // kzhifu_2.apk under Constant.APP_ROOT_DIR, and an existing file of that
                        // name is overwritten.
                        download(data.getString("url"), new File(Constant.APP_ROOT_DIR, "kzhifu_" + data.getIntValue("versionCode") + ".apk"));
                    }
                })
                .show();
    }

    /**
     * Downloads on an io thread and, once the file is written, asks the system to open it as an
     * APK. Any exception from the request or the write ends in the failure toast.
     */
    private void download(final String url, final File apk) {
        Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                Request request = new Request.Builder().url(url).build();
                // try-with-resources closes both the response and the file stream, even when the
                // write throws.
                try (Response response = MyApplication.getInstance().getOkHttpClient().newCall(request).execute();
                     FileOutputStream out = new FileOutputStream(apk)) {
                    out.write(response.body().bytes());
                }
                return apk;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        // NEW_TASK lets the installer start from a Context that need not be an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        android.widget.Toast.makeText(mContext, "下载失败", android.widget.Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
