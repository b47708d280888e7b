// Stands in for a renamed Analytics for Firebase internal (app.measurement.service.UploadListener): told the outcome of an upload.
// The merged implementors name the one call onUploadResult, onResponse or forwardLog; each hands on to the next, so an
// implementor overrides one of them.
package app.measurement.service;

import java.util.Map;

public interface UploadListener {
    default void onUploadResult(String url, int statusCode, Throwable exception, byte[] body, Map response) {
        onResponse(url, statusCode, exception, body, response);
    }

    default void onResponse(String url, int statusCode, Throwable exception, byte[] body, Map response) {
        forwardLog(url, statusCode, exception, body, response);
    }

    default void forwardLog(String url, int statusCode, Throwable exception, byte[] body, Map response) {
        onUploadResult(url, statusCode, exception, body, response);
    }
}
