/*
 * Keeps a static atomic counter that increment raises by one per call; the atomic update keeps
 * counts from being lost when several threads call it at once.
 */
package com.elrivia.baiyaohealth.util.counter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 计数器
 */
public class CallCounter {
    private static volatile String tag = "";
    private static boolean initialized;
    private static List<Object> entries = new ArrayList<>();
    private static AtomicInteger counter = new AtomicInteger();

    public static void increment() {
        counter.getAndIncrement();
    }

}
