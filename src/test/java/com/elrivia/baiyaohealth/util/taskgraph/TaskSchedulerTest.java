/*
 * Checks TaskScheduler.sortTasks against small StartupTask fixtures, each with an empty run(): A
 * is plain, B depends on A, C is urgent, D is plain, and E and F depend on each other. The sort
 * helper hands sortTasks the tasks together with the classes taken from them, and classesOf turns
 * the result back into classes so the expected order can be compared as one list. One test fixes
 * the resulting order; the other expects IllegalStateException for a cycle and for a dependency
 * whose class is missing from the list.
 */
package com.elrivia.baiyaohealth.util.taskgraph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.elrivia.baiyaohealth.util.startup.StartupTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskSchedulerTest {

    static class A extends StartupTask { @Override public void run() { } }

    static class B extends StartupTask {
        @Override public void run() { }
        @Override public List<Class<? extends StartupTask>> dependencies() { return Collections.singletonList(A.class); }
    }

    static class C extends StartupTask {
        @Override public void run() { }
        @Override public boolean isUrgent() { return true; }
    }

    static class D extends StartupTask { @Override public void run() { } }

    /**
     * E and F name each other as dependencies, forming a two-task cycle that no order can satisfy.
     */
    static class E extends StartupTask {
        @Override public void run() { }
        @Override public List<Class<? extends StartupTask>> dependencies() { return Collections.singletonList(F.class); }
    }

    static class F extends StartupTask {
        @Override public void run() { }
        @Override public List<Class<? extends StartupTask>> dependencies() { return Collections.singletonList(E.class); }
    }

    private static List<Class<? extends StartupTask>> classesOf(List<StartupTask> tasks) {
        List<Class<? extends StartupTask>> classes = new ArrayList<>();
        for (StartupTask task : tasks) {
            classes.add(task.getClass());
        }
        return classes;
    }

    /**
     * The known-class list is built from the same tasks, so any dependency that points outside the
     * given tasks has nothing to match.
     */
    private static List<StartupTask> sort(StartupTask... tasks) {
        List<StartupTask> list = Arrays.asList(tasks);
        return TaskScheduler.sortTasks(list, classesOf(list));
    }

    @Test
    public void dependedOnFirstThenUrgentThenTheRest() {
        List<StartupTask> sorted = sort(new B(), new D(), new C(), new A());
        // Input B, D, C, A gives A, C, D, B: A comes first because B needs it, C as the urgent
        // task comes next, and B, although first in the input, ends up after D.
        assertEquals(Arrays.asList(A.class, C.class, D.class, B.class), classesOf(sorted));
        // a second sort starts afresh
        assertEquals(4, sort(new B(), new D(), new C(), new A()).size());
    }

    @Test
    public void aCycleOrAMissingDependencyThrows() {
        try {
            sort(new E(), new F());
            fail("cycle accepted");
        } catch (IllegalStateException expected) {
        }
        try {
            sort(new B(), new D());
            fail("missing dependency accepted");
        } catch (IllegalStateException expected) {
            // The message is compared verbatim, trailing space included, so any rewording breaks
            // this test.
            assertEquals("B depends on A can not be found in task list ", expected.getMessage());
        }
    }
}
