// Stand-in for RongCloud IMLib io.rong.imlib.common.ExecutorFactory: named thread factory.
package io.rong.imlib.common;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** 线程工厂。 */
public class ExecutorFactory {
    public static ThreadFactory threadFactory(String name) {
        AtomicInteger index = new AtomicInteger();
        return r -> {
            Thread t = new Thread(r, name + "-" + index.incrementAndGet());
            t.setDaemon(true);
            return t;
        };
    }
}
