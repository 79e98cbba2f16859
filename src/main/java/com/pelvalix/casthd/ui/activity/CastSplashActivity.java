/*
 * Runs the launch screen. It starts the loading animation, initializes the DLNA layer through
 * CastUtils.init with empty state callbacks, and schedules routeTask to run after delayTime. If
 * the saved "guide" flag is true, routeTask opens CastMainActivity. Otherwise it hides the loader
 * and shows the consent panel with two clickable links. Agree saves the flag and moves on, and
 * cancel just closes. The task reference is kept so onDestroy can remove it if the screen goes
 * away first.
 */
package com.pelvalix.casthd.ui.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.luck.picture.lib.tools.SPUtils;
import com.pelvalix.casthd.R;
import com.pelvalix.casthd.databinding.ActivityStartBinding;
import com.pelvalix.casthd.util.IntentUtils;
import com.pelvalix.common.base.CastBaseActivity;
import com.pelvalix.dlna.CastUtils;
import com.pelvalix.dlna.listener.CastDLNAStateCallback;

public class CastSplashActivity extends CastBaseActivity<ActivityStartBinding> {

    /**
     * Delay in milliseconds: 3 * 1000 = 3000, so routing happens three seconds after initView.
     */
    private final int delayTime = 3 * 1000;
    /**
     * Assigned inside the postDelayed call so the same instance can later be passed to
     * removeCallbacks.
     */
    private Runnable routeTask;

    private void initData() {
        binding.tvLoading.playAnimation();
        CastUtils.init(this, new CastDLNAStateCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onDisconnected() {

            }
        });
        binding.ll.postDelayed(routeTask = new Runnable() {
            @Override
            public void run() {
                // The default of false means a fresh install, or one where agree was never tapped,
                // takes the consent branch.
                boolean guide = SPUtils.getInstance().getBoolean("guide", false);
                if (guide) {
                    IntentUtils.startActivity(CastSplashActivity.this,
                            CastMainActivity.class);
                    finish();
                } else {
                    binding.permissionLayout.setVisibility(View.VISIBLE);
                    binding.tvLoading.setVisibility(View.GONE);
                    binding.tvTitle.setText("欢迎使用"+getResources().getString(R.string.app_name));

                    // The link ranges below are fixed character offsets into this string resource:
                    // [20, 26) and [27, 35), with the end excluded under SPAN_EXCLUSIVE_EXCLUSIVE.
                    // Editing the text or a translation moves the words without moving the spans,
                    // and setSpan throws if an end passes the string length.
                    SpannableString spannableString = new SpannableString(getResources().getString(R.string.hzwz_tips_notice_users_01));

// 找到要设置点击事件的区间索引
                    int agreementStartIndex = 20; // 用户协议的起始索引
                    int agreementEndIndex = agreementStartIndex + 6; // 用户协议的终止索引

                    ClickableSpan agreementClickable = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            IntentUtils.openWebView(CastSplashActivity.this, "", "http://terms.example/full/protocol/serviceProtocolNavLess.html?name=Sample&company=Sample");
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            // Overriding updateDrawState replaces the default link styling, which
                            // would otherwise use the theme link color with an underline.
                            ds.setColor(Color.parseColor("#1A48FF")); // 设置文本颜色
                            ds.setUnderlineText(false); // 去掉下划线
                        }
                    };

                    spannableString.setSpan(agreementClickable, agreementStartIndex, agreementEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

// 找到要设置点击事件的区间索引
                    int privacyPolicyStartIndex = 27; // 隐私政策的起始索引
                    int privacyPolicyEndIndex = privacyPolicyStartIndex + 8; // 隐私政策的终止索引

                    ClickableSpan privacyPolicyClickable = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            IntentUtils.openWebView(CastSplashActivity.this, "", "https://policy.example/policy/appPolicy.html?company=Sample%20Company");
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(Color.parseColor("#1A48FF")); // 设置文本颜色
                            ds.setUnderlineText(false); // 去掉下划线
                        }
                    };
                    spannableString.setSpan(privacyPolicyClickable, privacyPolicyStartIndex, privacyPolicyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

// 将SpannableString赋值给TextView
                    binding.tvTips.setText(spannableString);
                    // Without LinkMovementMethod the TextView ignores taps on ClickableSpan
                    // ranges, so neither link would open.
                    binding.tvTips.setMovementMethod(LinkMovementMethod.getInstance());

                    binding.tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                    binding.tvAgree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same flag CastPrivacyActivity writes; once it is saved, later
                            // launches go straight to the main screen after the delay.
                            SPUtils.getInstance().put("guide", true);
                            binding.permissionLayout.setVisibility(View.INVISIBLE);
                            IntentUtils.startActivity(CastSplashActivity.this,
                                    CastMainActivity.class);
                            finish();
                        }
                    });
                }
            }
        }, delayTime);
    }

    @Override
    protected void initView() {
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The runnable posted with postDelayed is removed, so it cannot run after the screen is
        // gone.
        binding.ll.removeCallbacks(routeTask);
        // Stops the loading animation so it does not keep running on a destroyed screen.
        binding.tvLoading.cancelAnimation();
    }
}
