/*
 * Plays a connecting animation with two exits. The system icon returns RESULT_OK to the caller and
 * closes. Back closes without setting a result, which Android reports as RESULT_CANCELED.
 * onDestroy stops the animation.
 */
package com.pelvalix.casthd.ui.activity;

import android.view.View;

import com.pelvalix.casthd.databinding.ActivitySystemConnectBinding;
import com.pelvalix.common.base.CastBaseActivity;
import com.pelvalix.common.click.ThrottledClickListener;

public class CastSystemConnectActivity extends CastBaseActivity<ActivitySystemConnectBinding> {
    @Override
    protected void initView() {
        binding.lavConnect.playAnimation();
        binding.ivSys.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The result has to be set before finish for the caller to receive it.
                setResult(RESULT_OK);
                finish();
            }
        });
        binding.ivBack.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onSingleClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.lavConnect.cancelAnimation();
    }
}
