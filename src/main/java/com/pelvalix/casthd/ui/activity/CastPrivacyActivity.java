/*
 * Shows the agreement screen. Tapping agree saves "guide" as true, opens CastMainActivity and
 * closes this screen; CastSplashActivity reads the same flag to skip its consent panel. The other
 * controls open the privacy policy or service terms in a web view, or close the screen without
 * saving anything.
 */
package com.pelvalix.casthd.ui.activity;

import android.view.View;

import com.luck.picture.lib.tools.SPUtils;
import com.pelvalix.casthd.databinding.ActivityAgreeBinding;
import com.pelvalix.casthd.util.IntentUtils;
import com.pelvalix.common.base.CastBaseActivity;
import com.pelvalix.common.click.ThrottledClickListener;

public class CastPrivacyActivity extends CastBaseActivity<ActivityAgreeBinding> {
    @Override
    protected void initView() {
        binding.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This flag must be written before leaving, because the splash screen routes on it
                // at its next start.
                SPUtils.getInstance().put("guide", true);
                IntentUtils.startActivity(CastPrivacyActivity.this,
                        CastMainActivity.class);
                finish();
            }
        });

        binding.tvPrivacy.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onSingleClick(View v) {
                IntentUtils.openWebView(CastPrivacyActivity.this, "", "https://policy.example/policy/appPolicy.html?company=Sample%20Company");
            }
        });
        binding.tvTerms.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onSingleClick(View v) {
                IntentUtils.openWebView(CastPrivacyActivity.this, "", "http://terms.example/full/protocol/serviceProtocolNavLess.html?name=Sample&company=Sample");
            }
        });
        binding.ivFinish.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Closing here leaves "guide" unset, so the splash screen asks for consent again
                // next time.
                finish();
            }
        });
    }
}
