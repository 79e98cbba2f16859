package com.uber.autodispose.plugins;

import android.view.View;

import com.uber.autodispose.c0;

import io.reactivex.q;

import java.util.Objects;

public final class d_2 implements c0 {

    private final View b;

    private d_2(View view) {
        this.b = view;
    }

    //用于视图的工厂方法
    public static c0 b(View view) {
        // A null view fails here with NullPointerException, before any scope is created.
        Objects.requireNonNull(view, "view == null");
        return new d_2(view);
    }

    // 返回基于该视图的作用域
    @Override
    public q<?> a() {
        return new b(b);
    }


}
