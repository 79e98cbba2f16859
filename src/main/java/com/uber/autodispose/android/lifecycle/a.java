package com.uber.autodispose.android.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.LifecycleEndedException;
import com.uber.autodispose.w;

import io.reactivex.functions.Function;
import io.reactivex.z;

/**
 * Lifecycle scope: b() exposes the event stream and c() returns the mapper from a starting event
 * to the event that ends it.
 */
public final class a implements w<Lifecycle.Event> {

    /**
     * 获取当前状态的相应事件
     * 如果当前已是最终的状态，则抛出异常
     */
    private static final Function<Event, Event> c =
            new Function<Event, Event>() {
                /**
                 * @param event 当前执行的状态
                 * @return event对应的结束状态
                 */
                @Override
                public Event apply(Event event) throws Exception {
                    // Example: subscribing in ON_RESUME ends at ON_PAUSE, but ON_PAUSE ends at
                    // ON_STOP, not ON_RESUME. ON_STOP, ON_DESTROY and ON_ANY throw.
                    switch (event) {
                        case ON_CREATE:
                            return Event.ON_DESTROY;
                        case ON_START:
                            return Event.ON_STOP;
                        case ON_RESUME:
                            return Event.ON_PAUSE;
                        case ON_PAUSE:
                            return Event.ON_STOP;
                        default:
                            throw new LifecycleEndedException("Lifecycle has ended! Last event was " + event);
                    }
                }
            };

    private final LifecycleEventsObservable b_3;
    private final Function<Lifecycle.Event, Lifecycle.Event> a_4;

    /**
     * Each instance wraps the lifecycle in a new LifecycleEventsObservable; d and g use the
     * default mapper c.
     */
    private a(Lifecycle lifeCycle, Function<Event, Event> mapper) {
        this.b_3 = new LifecycleEventsObservable(lifeCycle);
        this.a_4 = mapper;
    }

    public static a d(Lifecycle lifeCycle) {
        return f(lifeCycle, c);
    }

    /**
     * Every event maps to the same endEvent, so the scope ends there no matter when it started.
     */
    public static a e( Lifecycle lifecycle , Lifecycle.Event endEvent) {
        return f(lifecycle, new c_2(endEvent));
    }

    public static a f(
            Lifecycle lifecycle, Function<Event, Event> mapper) {
        return new a(lifecycle, mapper);
    }

    public static a g(LifecycleOwner owner) {
        return d(owner.getLifecycle());
    }

    public static a h(
            LifecycleOwner owner, Event endEvent) {
        return e(owner.getLifecycle(), endEvent);
    }

    public static a i(
            LifecycleOwner owner, Function<Event, Event> mapper) {
        return f(owner.getLifecycle(), mapper);
    }

    @Override
    public  z<Event> b() {
        return b_3;
    }

    @Override
    public Function<Event, Event> c() {
        return a_4;
    }

    @Override
    public Event a() {
        b_3.b();
        return b_3.e();
    }

    private static class c_2 implements Function<Event, Event> {

        private final Event x;

        c_2(Event event) {
            this.x = event;
        }

        @Override
        public Event apply(Event lifecycle) throws Exception {
            return x;
        }
    }
}
