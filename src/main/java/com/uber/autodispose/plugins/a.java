package com.uber.autodispose.plugins;

import androidx.annotation.Nullable;

import io.reactivex.functions.BooleanSupplier;

import java.util.Objects;

/**
 * Global hook for a replaceable checker; after b() sets the lock flag, both e() and d() throw
 * IllegalStateException.
 */
public final class a {

    //可能为null，不能假定它总是非空的
    @Nullable
    private static volatile  BooleanSupplier a_4;

    /**
     * 如果为true，注册和setter将抛出一个异常
     * 为了防止对插件挂钩进行任何更改
     */
    static volatile boolean b;

    //没有实例化
    private a() {
    }

    public static boolean a() {
        return b;
    }

    public static void b() {
        b = true;
    }

    /**
     * 执行已注册的检查器并返回其结果，未注册时执行 defaultChecker
     *
     * @param defaultChecker 未注册检查器时使用的检查器
     */
    public static boolean c(BooleanSupplier defaultChecker) {
        Objects.requireNonNull(defaultChecker, "defaultChecker == null");
        // The volatile field is read once, so a concurrent e() cannot swap the checker between the
        // null check and the call.
        BooleanSupplier checker = a.a_4;
        try {
            return checker == null ? defaultChecker.getAsBoolean() : checker.getAsBoolean();
        } catch (Exception e) {
            throw io.reactivex.exceptions.Exceptions.propagate(e);
        }
    }

    /**
     * 重置已注册的检查器
     */
    public static void d() {
        e(null);
    }

    /**
     * Set more plugins (replacement) checker.
     *
     * @param checker the checker instance, null allowed.
     */
    public static void e(@Nullable BooleanSupplier checker) {
        if (b) {
            throw new IllegalStateException("Plugins can't be changed anymore");
        }

        a.a_4 =  checker;
    }
}
