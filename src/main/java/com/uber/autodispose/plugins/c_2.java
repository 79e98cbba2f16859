package com.uber.autodispose.plugins;

/**
 * Empty holder; the private constructor prevents instantiation.
 */
public final class c_2 {
    private c_2(){}
}
