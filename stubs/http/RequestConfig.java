// Stands in for a renamed async HTTP client (http.RequestConfig): runs requests on its runner's thread (HttpURLConnection) and hands the body or the
// error to the request's handler; instance = the process-wide client.
package http;

import com.google.gson.internal.e_2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import kotlin.Pair;
import tasks.TaskRunner;

public final class RequestConfig {
    public static RequestConfig instance;

    public final TaskRunner runner;

    public RequestConfig(TaskRunner runner) {
        this.runner = runner;
    }

    public void execute(RequestBuilder request, int redirectCount, RequestListener listener, e_2 handler) {
        if (listener.isCancelled()) return;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(String.valueOf(request.uri)).openConnection();
            connection.setRequestMethod(request.method != null ? request.method : "GET");
            connection.setConnectTimeout(request.timeout);
            connection.setReadTimeout(request.timeout);
            for (Pair<? extends String, ? extends String> header : request.headers.build()) {
                connection.addRequestProperty(header.getFirst(), header.getSecond());
            }
            int code = connection.getResponseCode();
            InputStream stream = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            StringBuilder body = new StringBuilder();
            if (stream != null) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
                    char[] chunk = new char[4096];
                    int n;
                    while ((n = reader.read(chunk)) != -1) body.append(chunk, 0, n);
                }
            }
            if (!listener.isCancelled()) handler.onResponse(null, body.toString());
        } catch (Exception e) {
            if (!listener.isCancelled()) handler.onResponse(e, null);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
