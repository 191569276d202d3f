package com.evritro.kzhifu.base;

import android.os.Environment;

import com.evritro.kzhifu.entity.been.ServiceQQBeen;

public class Constant {

    /**
     * The server; MyApplication sets it at start from the string resource base_url.
     */
    public static String Base_Url;

    public static final String WEICHAT_APPID = "wx6d1e5f0c3a7b9e21";

    public static final int SUCCESS_CODE = 200;

    /**
     * Filled from the server's config: "true" shows the service QQ row of the login screens.
     */
    public static String IS_SHOW_LOGIN_QQ;

    public static ServiceQQBeen SERVICE_QQ;

    public static final String APP_ROOT_DIR = Environment.getExternalStorageDirectory().getPath() + "/kzhifu/";
}
