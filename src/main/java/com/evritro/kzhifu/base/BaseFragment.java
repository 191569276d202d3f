package com.evritro.kzhifu.base;

import android.app.Fragment;

/**
 * A tab of MainActivity; its loading, error and toast views are the activity's.
 */
public class BaseFragment extends Fragment implements IBaseView {

    protected BaseActivity activity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void showLoadingView() {
        activity().showLoadingView();
    }

    @Override
    public void dismissLoadingView() {
        activity().dismissLoadingView();
    }

    @Override
    public void showError() {
        activity().showError();
    }

    @Override
    public void showToast(String msg) {
        activity().showToast(msg);
    }
}
