// Stand-in for the Tasks API's continuation step (renamed internal): runs the continuation and feeds the
// outcome of the task it returns into result.
package tasks;

public final class ContinuationTask implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final TaskContinuation continuation;
    public final TaskHandle result;

    public ContinuationTask(TaskContinuation continuation, TaskHandle result) {
        this.continuation = continuation;
        this.result = result;
    }

    @Override
    public void onSuccess(Object value) {
        result.setResult(value);
    }

    @Override
    public void onFailure(Exception e) {
        result.setException(e);
    }

    @Override
    public void markComplete() {
        result.setCanceled();
    }
}
