/*
 * View contract for the feedback screen, adding the submission result callback to IBaseView.
 */
package com.evritro.kzhifu.me.feedback;

import com.evritro.kzhifu.base.IBaseView;
import com.evritro.kzhifu.entity.result.BaseResult;

public interface IFeedbackView extends IBaseView {

    void showFeedbackResult(BaseResult baseResult);
}
