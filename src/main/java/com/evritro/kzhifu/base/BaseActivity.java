/*
 * Base activity implementing IBaseView with a short toast and a single progress dialog that is
 * created on first use and then reused. showError hides the dialog before toasting the network
 * error, and onDestroy dismisses the dialog so it does not outlive the screen.
 */
package com.evritro.kzhifu.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

/**
 * Base of every screen: toasts, the loading dialog and the error toast of IBaseView.
 */
public class BaseActivity extends Activity implements IBaseView {

    protected int mPageType;

    private ProgressDialog mLoadingDialog;

    /**
     * Marks which page this is (7: a login page).
     */
    public void setPageType(int pageType) {
        mPageType = pageType;
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingView() {
        // No dialog is shown while the activity is finishing.
        if (isFinishing()) return;
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoadingView() {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
    }

    @Override
    public void showError() {
        dismissLoadingView();
        showToast("网络异常，请稍后重试");
    }

    @Override
    protected void onDestroy() {
        dismissLoadingView();
        super.onDestroy();
    }
}
