/*
 * Captures the outcome of one CastUtils control call so that a test thread can block on it:
 * onSuccess and onFailure each count the latch down, and await waits up to ten seconds for either.
 */
package com.pelvalix.casthd;

import com.pelvalix.dlna.listener.CastDLNAControlCallback;

import org.jupnp.model.action.ActionInvocation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A control callback that a test waits on: the action's end, what it received, its error code.
 */
public class ControlResult implements CastDLNAControlCallback {
    /**
     * Counts down once; any later terminal call has no further effect.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    /**
     * Guarded by its own lock, since onReceived may run on a jUPnP thread.
     */
    public final List<Object> received = new ArrayList<>();
    public volatile ActionInvocation invocation;
    public volatile boolean success;
    /**
     * Stays 0 unless onFailure ran.
     */
    public volatile int errorCode;

    @Override
    public void onSuccess(ActionInvocation invocation) {
        this.invocation = invocation;
        success = true;
        done.countDown();
    }

    @Override
    public void onReceived(ActionInvocation invocation, Object... extra) {
        synchronized (received) {
            received.addAll(java.util.Arrays.asList(extra));
        }
    }

    @Override
    public void onFailure(ActionInvocation invocation, int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        done.countDown();
    }

    public ControlResult await() throws InterruptedException {
        // An action dropped after release never calls back, so it ends here with an
        // AssertionError.
        if (!done.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("The action did not end");
        }
        return this;
    }
}
