// Stand-in for the Play services Tasks API task (com.google.android.gms.tasks.Task) under the renamed name the code uses.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A result that completes once: with a value, an exception, or cancelled. Listeners run on the
 * executor given, else on the main thread; those added after completion run at once (on it).
 */
public class Task {
    private static Executor mainThread;

    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;

    static Executor mainThread() {
        synchronized (Task.class) {
            if (mainThread == null) {
                Handler handler = new Handler(Looper.getMainLooper());
                mainThread = handler::post;
            }
            return mainThread;
        }
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            // A canceled task throws IllegalStateException here, while Play services' Task throws
            // CancellationException.
            if (canceled) {
                throw new IllegalStateException("Task was canceled");
            }
            // A failed task's exception comes back wrapped in a plain RuntimeException here, while
            // Play services wraps it in RuntimeExecutionException.
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public void setResult(Object value) {
        if (!trySetResult(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception e) {
        if (!trySetException(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setCanceled() {
        if (!trySetCanceled()) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetResult(Object value) {
        return finish(value, null, false);
    }

    public boolean trySetException(Exception e) {
        if (e == null) {
            throw new NullPointerException("Exception must not be null");
        }
        return finish(null, e, false);
    }

    public boolean trySetCanceled() {
        return finish(null, null, true);
    }

    private boolean finish(Object value, Exception e, boolean cancel) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
        return true;
    }

    /** Runs the action on the executor once this task is complete. */
    protected final void whenComplete(Executor executor, Runnable action) {
        Executor target = executor != null ? executor : mainThread();
        Runnable dispatch = () -> target.execute(action);
        synchronized (lock) {
            if (!complete) {
                pending.add(dispatch);
                return;
            }
        }
        dispatch.run();
    }

    public Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        whenComplete(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public Task addOnSuccessListener(OnSuccessListener listener) {
        return addOnSuccessListener(null, listener);
    }

    public Task addSuccessListener(OnSuccessListener listener) {
        return addOnSuccessListener(null, listener);
    }

    /** The renamed completion listener (app.work.JobListener) is told once this task completes, on the main thread. */
    public Task addOnCompleteListener(app.work.JobListener<Object> listener) {
        app.work.Job<Object> outcome = this::isSuccessful;
        whenComplete(null, () -> listener.onComplete(outcome));
        return this;
    }

    public Task addOnFailureListener(Executor executor, OnFailureListener listener) {
        whenComplete(executor, () -> {
            Exception e = getException();
            if (e != null) {
                listener.onFailure(e);
            }
        });
        return this;
    }

    public Task addFailureListener(OnFailureListener listener) {
        return addOnFailureListener(null, listener);
    }

    public Task addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        whenComplete(executor, () -> {
            if (isCanceled()) {
                listener.markComplete();
            }
        });
        return this;
    }

    /** The continuation's value becomes the new task's result; its exception fails it. */
    public Task continueWith(Executor executor, TaskContinuation continuation) {
        TaskHandle next = new TaskHandle();
        whenComplete(executor, () -> {
            try {
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                // The new task fails with whatever the continuation threw, as it is; Play services
                // instead unwraps a RuntimeExecutionException thrown there and fails the new task
                // with its cause.
                next.setException(e);
            }
        });
        return next;
    }

    /** The continuation returns a task; the new task completes as that one does. */
    public Task continueWithTask(Executor executor, TaskContinuation continuation) {
        TaskHandle next = new TaskHandle();
        whenComplete(executor, () -> {
            Object value;
            try {
                value = continuation.then(this);
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            follow((Task) value, next);
        });
        return next;
    }

    /** Runs only after success; failure and cancellation pass through to the new task. */
    public Task continueOnSuccess(Executor executor, SuccessContinuation continuation) {
        TaskHandle next = new TaskHandle();
        whenComplete(executor, () -> {
            if (isCanceled()) {
                next.setCanceled();
                return;
            }
            Exception failure = getException();
            if (failure != null) {
                next.setException(failure);
                return;
            }
            Task value;
            try {
                value = continuation.handleAppSettings(result);
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            follow(value, next);
        });
        return next;
    }

    private static void follow(Task source, TaskHandle target) {
        if (source == null) {
            target.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        source.whenComplete(Runnable::run, () -> {
            if (source.isCanceled()) {
                target.trySetCanceled();
            } else if (source.getException() != null) {
                target.trySetException(source.getException());
            } else {
                target.trySetResult(source.result);
            }
        });
    }
}
