/*
 * Shows long or short toasts through one shared static Toast. Each call cancels the toast held
 * from the previous call, so a new message replaces the old one instead of queuing behind it.
 */
package com.pelvalix.casthd.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Toast toast;
    
    public static void showLongToast(Context context, String content) {
        // 取消已显示的 Toast
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        
        // After the cancel above the field is always null here, so a new Toast is built on every
        // call.
        if (toast == null) {
            // 使用 applicationContext 的原因是：
            // 1. App可以同时打开多个Activity
            // 2. 同时toast实际上是由系统服务展示的
            // 3. 所以 toast 中的上下文最好使用applicationContext
            toast = Toast.makeText(context.getApplicationContext(), content, Toast.LENGTH_LONG);
        }
        
        toast.setText(content);
        toast.show();
    }
    public static void showShortToast(Context context, String content) {
        // 取消已显示的 Toast
        if (toast != null) {
            toast.cancel();
            toast = null;
        }

        // Same replacement logic as showLongToast, but with LENGTH_SHORT.
        if (toast == null) {
            // 使用 applicationContext 的原因是：
            // 1. App可以同时打开多个Activity
            // 2. 同时toast实际上是由系统服务展示的
            // 3. 所以 toast 中的上下文最好使用applicationContext
            toast = Toast.makeText(context.getApplicationContext(), content, Toast.LENGTH_SHORT);
        }

        toast.setText(content);
        toast.show();
    }
}
