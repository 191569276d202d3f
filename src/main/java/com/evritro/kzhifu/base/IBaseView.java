package com.evritro.kzhifu.base;

/**
 * What every screen offers its presenter: a loading state, an error state and a toast.
 */
public interface IBaseView {
    void showLoadingView();

    void dismissLoadingView();

    void showError();

    void showToast(String msg);
}
