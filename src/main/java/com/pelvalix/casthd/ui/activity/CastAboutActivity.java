/*
 * Shows the about screen. The back icon closes it, and the privacy and terms entries each open a
 * policy page in the app's web view through IntentUtils. The version label is set from a fixed
 * string.
 */
package com.pelvalix.casthd.ui.activity;

import android.view.View;

import com.pelvalix.casthd.databinding.ActivityUsAboutBinding;
import com.pelvalix.casthd.util.IntentUtils;
import com.pelvalix.common.base.CastBaseActivity;
import com.pelvalix.common.click.ThrottledClickListener;

/**
 * 描述：关于我们
 */
public class CastAboutActivity extends CastBaseActivity<ActivityUsAboutBinding> {
    @Override
    protected void initView() {
        binding.iconBack.setOnClickListener(new ThrottledClickListener() {
            @Override protected void onSingleClick(View v) {
                finish();
            }
        });

        binding.tvPrivacy.setOnClickListener(new ThrottledClickListener() {
            @Override protected void onSingleClick(View v) {
               IntentUtils.openWebView(CastAboutActivity.this, "", "https://h.policy.example/policy/appPolicy.html?company=SampleTech%20Ltd");
            }
        });

        binding.tvTerms.setOnClickListener(new ThrottledClickListener() {
            @Override protected void onSingleClick(View v) {
                IntentUtils.openWebView(CastAboutActivity.this, "",
                        "http://wz.policy.example/full/protocol/serviceProtocolNavLess.html?name=SampleTech&company=SampleTech");
            }
        });

        // The version text is written here directly rather than read from the package, so it has
        // to be edited by hand whenever the app version changes.
        binding.tvVersion.setText("V1.0.0");

    }
}
