/*
 * The desc-info view contract: IBaseView plus showDescInfo, which receives the loaded
 * DescInfoResult.
 */
package com.evritro.kzhifu.qxz.desc;

import com.evritro.kzhifu.base.IBaseView;
import com.evritro.kzhifu.entity.result.DescInfoResult;

public interface IDescInfoView extends IBaseView {
    void showDescInfo(DescInfoResult result);
}
