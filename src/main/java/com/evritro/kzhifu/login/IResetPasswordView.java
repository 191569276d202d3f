/*
 * View contract through which the server response to a password reset arrives.
 */
package com.evritro.kzhifu.login;

import com.evritro.kzhifu.base.IBaseView;
import com.evritro.kzhifu.entity.result.BaseResult;

public interface IResetPasswordView extends IBaseView {
    void showResetPasswordResult(BaseResult result);
}
