/*
 * View contract through which the login response arrives as a LoginResult.
 */
package com.evritro.kzhifu.login;

import com.evritro.kzhifu.base.IBaseView;
import com.evritro.kzhifu.entity.result.LoginResult;

public interface ILoginView extends IBaseView {

    void showLoginResult(LoginResult result);


}
