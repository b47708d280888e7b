// Stand-in for a renamed Play services callback that receives a failure.
package lifecycle;

public interface ErrorSink {
    void setException(Exception e);
}
