/*
 * Lets a presenter reach its Activity and switch the screen to error, loading or no-network
 * states, or show a toast.
 */
package com.pelvalix.common.base.mvp.imp;

import android.app.Activity;

public interface IBaseView {
    Activity getAct();

    void showErrorView();

    void showLoadingView();

    void showNoNetworkView();

    void showToast(int resId);

    void showToast(String msg);
}
