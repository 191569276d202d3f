/*
 * Callbacks through which the location presenter hands the region list and the update reply back
 * to the screen.
 */
package com.evritro.kzhifu.qxz.location;

import com.evritro.kzhifu.base.IBaseView;
import com.evritro.kzhifu.entity.result.BaseResult;
import com.evritro.kzhifu.entity.result.LocalListResult;

/**
 * 定位视图
 */

public interface ILocationView extends IBaseView {
    void showAllCity(LocalListResult listResult);

    void showUpdateResult(BaseResult baseResult);
}
