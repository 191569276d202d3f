/*
 * Callbacks a Me screen receives: user info, notification data, floating icon data and the URL of
 * the floating icon image.
 */
package com.evritro.kzhifu.qxz.me;

import com.evritro.kzhifu.base.IBaseView;
import com.evritro.kzhifu.entity.result.FloatIconResult;
import com.evritro.kzhifu.entity.result.MainNotificationResult;
import com.evritro.kzhifu.entity.result.QxzUserResult;

public interface IMeView extends IBaseView {
    void getUserInfo(QxzUserResult userResult);

    void showNotificationView(MainNotificationResult notificationResult);

    void showFloatIconInfoResult(FloatIconResult floatIconResult);

    void showFloatIcon(String bitmapUrl);
}
