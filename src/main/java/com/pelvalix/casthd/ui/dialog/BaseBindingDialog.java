/*
 * Base dialog that builds its content from the ViewBinding class given as the subclass's type
 * argument. onCreate finds that class by reflection and calls its static inflate(LayoutInflater).
 * It sets the root as content using the width and height fields, then passes the binding to
 * bindContent. Subclasses call one apply* method, usually inside bindContent, to size, place, pad
 * and animate the window; these read and overwrite the same width, height and padding fields. The
 * content LayoutParams are built before bindContent runs, so an apply* call there changes only the
 * window layout.
 */
package com.pelvalix.casthd.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvalix.casthd.R;
import com.pelvalix.common.click.DimensKt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @Description : 基础dialog
 */
public abstract class BaseBindingDialog<T extends ViewBinding> extends Dialog {
    private int gravity = Gravity.CENTER;

    private int animStyle = R.style.view_scale_anim;


    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so by default the dialog wraps its content in
     * both directions.
     */
    protected int width=-2,height=-2;
    /**
     * Applied to the decor view by the apply* methods; applyCompactCenter overrides left and right
     * with DimensKt.getDp(10).
     */
    protected int paddingTop=0,paddingBottom=0,paddingLeft=0,paddingRight=0;
    public BaseBindingDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);

    }

    /**
     * 绑定视图内容
     *
     * @param binding ：binding
     */
    public abstract void bindContent(@NonNull T binding);

    /**
     * Keeps the current width and height, hides the status bar with FLAG_FULLSCREEN and the
     * navigation bar with the immersive flags, and slides in at the bottom edge, centred
     * horizontally; does nothing when there is no window.
     */
    public final void applyBottomSheet(){


        Window window = getWindow();
        if (window != null) {
            animStyle = R.style.view_slide_anim;
            window.setLayout(width,height);
            window.getDecorView().setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
            window.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(animStyle);
        }

    }
    /**
     * Same as applyBottomSheet, except that full stores MATCH_PARENT in width, which later calls
     * keep; with full false the current width is used.
     */
    public final void applyBottomSheetWide(boolean full){


        Window window = getWindow();
        if (window != null) {
            animStyle = R.style.view_slide_anim;
            if(full) width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setLayout(width,height);
            window.getDecorView().setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
            window.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(animStyle);
        }

    }

    /**
     * A centred card at full width with a fixed height of DimensKt.getDp(123); unlike the other
     * layouts it sets no FLAG_FULLSCREEN, and animStyle changes without being passed to the
     * window.
     */
    public final void applyCompactCenter() {


        Window window = getWindow();
        if (window != null) {
            animStyle = R.style.view_slide_anim;
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setLayout(
                    width,
                    DimensKt.getDp(123)
            );
            window.getDecorView().setPadding(DimensKt.getDp(10), paddingTop, DimensKt.getDp(10), paddingBottom);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
            window.setGravity(Gravity.CENTER);
        }



    }

    @Override
    public void dismiss() {
        super.dismiss();

    }
    /**
     * Fills the screen and stores MATCH_PARENT in both width and height.
     */
    public final void applyFullScreen(){
        Window window = getWindow();
        if (window != null) {
            animStyle = R.style.view_slide_anim;
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setLayout(width,height);
            window.getDecorView().setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(animStyle);
        }

    }

    /**
     * Anchored to the top edge at the current size; like applyCompactCenter, it does not pass
     * animStyle to the window.
     */
    public final void applyTopSheet(){

        Window window = getWindow();
        if (window != null) {
            animStyle = R.style.view_slide_anim;
            window.setLayout(width,height);
            window.getDecorView().setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
            window.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
        }

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getGenericSuperclass looks only one level up, so the binding is found only when the
        // concrete class directly extends BaseBindingDialog with a type argument; otherwise no
        // content is set and bindContent is never called.
        Type genericSuperclass = getClass().getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            try {
                Type[] types = ((ParameterizedType) genericSuperclass).getActualTypeArguments();
                // Each type argument is cast to Class before the check, so arguments must be plain
                // classes; a ClassCastException is outside the caught types and propagates out of
                // onCreate.
                for (int i = 0; i < types.length; i++) {
                    Type type = types[i];
                    // 找到泛型中的 ViewBinding 类
                    if (ViewBinding.class.isAssignableFrom((Class<?>) type)) {
                        // 获取 inflate 方法并执行
                        Method inflateMethod = ((Class<?>) type).getDeclaredMethod("inflate", LayoutInflater.class);
                        // The first argument to invoke is ignored because inflate is static.
                        T tBinding = (T) inflateMethod.invoke(type, getLayoutInflater());

                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                                width,
                                height
                        );

                        // 设置 ContentView
                        setContentView(tBinding.getRoot(), params);
                        // 调用 bindContent 方法传递 ViewBinding 实例
                        bindContent(tBinding);
                        // Only the first ViewBinding type argument is inflated.
                        break;
                    }
                }
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                // A missing inflate method or a failed call is printed, and the dialog is left
                // without content.
                e.printStackTrace();
            }
        }
    }



    @Override
    public void show() {
        super.show();
    }
}
