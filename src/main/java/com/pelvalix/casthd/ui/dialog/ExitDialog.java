/*
 * Two-button confirmation dialog whose actions depend on the label texts passed in, matched
 * against fixed strings. The left button dismisses on "取消", and on "断开连接" it dismisses and then
 * calls the callback's onConnected. The right button dismisses on "取消", and on "退出" it finishes
 * the Activity and kills the process. Any other label makes that button do nothing.
 */
package com.pelvalix.casthd.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelvalix.casthd.callback.ConnectCallback;
import com.pelvalix.casthd.databinding.DialogExitBinding;
import com.pelvalix.common.click.ThrottledClickListener;

/**
 * 退出确认弹窗
 */
public class ExitDialog extends BaseBindingDialog<DialogExitBinding> {

    private Context context;
    private String title;
    private String leftButtonText;
    private String rightButtonText;

    private ConnectCallback callback;

    public ExitDialog(@NonNull Context context, String title, String leftButtonText, String rightButtonText) {

        super(context);
        this.context=context;
        this.title=title;
        this.leftButtonText=leftButtonText;
        this.rightButtonText=rightButtonText;

    }


    @Override
    public void bindContent(@NonNull DialogExitBinding binding) {

        binding.tvTitle.setText(title);
        binding.tv1.setText(leftButtonText);
        binding.tv2.setText(rightButtonText);
        binding.tv1.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if("取消".equals(leftButtonText)){
                    //结束dialog
                    dismiss();
                }else if("断开连接".equals(leftButtonText)){
                    //结束dialog
                    dismiss();
                    // onConnected is how this dialog reports that the "断开连接" choice was made.
                    if (callback != null)
                        callback.onConnected();
                }
            }
        });
        binding.tv2.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if("取消".equals(rightButtonText)){
                    dismiss();
                }else if("退出".equals(rightButtonText)){
                    // Exit needs an Activity context; with any other context the tap does nothing
                    // and the dialog stays open.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                        //完全退出
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }
            }
        });
        // Sizing is applied after the listeners are set, as a compact centred card.
        this.applyCompactCenter();
    }
    public ExitDialog setCallback(ConnectCallback connectCallback) {
        callback = connectCallback;
        return this;
    }
}
