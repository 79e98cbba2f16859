package com.uber.autodispose.android.lifecycle;

/**
 * Has no members; the private constructor prevents instantiation.
 */
public final class b {

    private b() {
    }
}
