// Stand-in for a renamed Google Mobile Ads SDK helper (Vw): argument checks and ready-made tasks.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.Task;

public final class Vw {
    private Vw() {}

    /** Checks that the first count elements of array are non-null; throws NullPointerException naming the first null index. */
    public static Object[] j(int count, Object[] array) {
        for (int i = 0; i < count; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }

    /** A task already completed with result. */
    public static Task D(Object result) {
        Task task = new Task();
        task.setResult(result);
        return task;
    }

    /** A task already failed with exception. */
    public static Task C(Exception exception) {
        Task task = new Task();
        task.setException(exception);
        return task;
    }

    /** A task completed with what callable returns (or throws) when run on executor. */
    public static Task f(Callable<?> callable, Executor executor) {
        if (callable == null) throw new NullPointerException("Callback must not be null");
        if (executor == null) throw new NullPointerException("Executor must not be null");
        Task task = new Task();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            } catch (Throwable t) {
                task.setException(new RuntimeException(t));
            }
        });
        return task;
    }

    /** A live view of list with each element mapped by function (read on access). */
    public static <F, T> java.util.List<T> D0(app.functions.Mapper<F, T> function, java.util.List<? extends F> list) {
        if (function == null || list == null) throw new NullPointerException();
        return new java.util.AbstractList<T>() {
            @Override
            public T get(int index) {
                return function.apply(list.get(index));
            }

            @Override
            public int size() {
                return list.size();
            }
        };
    }
}
