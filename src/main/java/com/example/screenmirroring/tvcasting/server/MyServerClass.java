/*
 * Serves one file over HTTP through NanoHTTPD, answering every request path with that file and the
 * given MIME type, and the constructor starts listening at once. serve returns the whole file with
 * 200, or a 206 slice from servePartialContent when a Range header is present. Bad or
 * out-of-bounds ranges get 416 from rangeNotSatisfiable, a missing file gets 404, and a failure to
 * open the file gets 500.
 */
package com.example.screenmirroring.tvcasting.server;

import app.cast.MediaServerListener;

import android.util.Log;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class MyServerClass extends NanoHTTPD {
    private File filePath;
    private String mimeType;
    private MediaServerListener serverConnection;

    public MyServerClass(int port, File filePath, String mimeType, MediaServerListener serverConnection) throws IOException {
        super(port);
        this.filePath = filePath;
        this.mimeType = mimeType;
        this.serverConnection = serverConnection;
        // Starts a non-daemon listener thread with a 5000 ms socket read timeout; if the port
        // cannot be opened, the IOException leaves the constructor.
        start(5000, false);
    }

    @Override
    public Response serve(IHTTPSession session) {
        Log.d("serverTest", "Image file: "+filePath);
        if (filePath.exists()) {
            Log.d("serverTest", "Image Exist Server: "+filePath);
            // NanoHTTPD stores header names in lower case, so the lookup key is "range".
            String range = session.getHeaders().get("range");
            try {
                if (range != null) {
                    return servePartialContent(range, mimeType);
                } else {
                    return serveFullContent(mimeType);
                }
            } catch (IOException e) {
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "Internal Server Error");
            }
        } else {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "Image not found");
        }
    }

    private Response serveFullContent(String mimeType) throws FileNotFoundException {
        FileInputStream fis = new FileInputStream(filePath);
        return newFixedLengthResponse(Response.Status.OK, mimeType, fis, filePath.length());
    }

    private Response servePartialContent(String range, String mimeType) throws IOException {
        long fileLength = filePath.length();
        int equalsIndex = range.indexOf('=');
        // For "bytes=0-499" equalsIndex is 5 and dashIndex is 7; with no '=' or no '-' after it,
        // the header is rejected.
        int dashIndex = equalsIndex < 0 ? -1 : range.indexOf('-', equalsIndex + 1);
        if (dashIndex < 0) {
            return rangeNotSatisfiable(fileLength);
        }
        String startText = range.substring(equalsIndex + 1, dashIndex).trim();
        String endText = range.substring(dashIndex + 1).trim();
        long start;
        long end;
        try {
            // Suffix form: "bytes=-200" on a 1000-byte file gives start 800 and end 999, and a
            // suffix longer than the file clamps start to 0.
            if (startText.isEmpty()) {
                long suffixLength = Long.parseLong(endText);
                if (suffixLength < 0) {
                    return rangeNotSatisfiable(fileLength);
                }
                start = Math.max(0, fileLength - suffixLength);
                end = fileLength - 1;
            } else {
                start = Long.parseLong(startText);
                // Open-ended "bytes=500-" runs to the last byte, 999 for a 1000-byte file. Several
                // ranges such as "0-1,5-6" leave "1,5-6" here, which fails to parse and yields
                // 416.
                end = endText.isEmpty() ? fileLength - 1 : Long.parseLong(endText);
            }
        } catch (NumberFormatException e) {
            return rangeNotSatisfiable(fileLength);
        }
        // An end past the file is clamped, so "bytes=900-2000" on 1000 bytes serves 900-999.
        if (end >= fileLength) {
            end = fileLength - 1;
        }
        // This also covers an empty file: end clamps to -1 and start 0 is not below length 0, so
        // any range gets 416.
        if (start < 0 || start >= fileLength || end < start) {
            return rangeNotSatisfiable(fileLength);
        }
        long contentLength = end - start + 1;

        FileInputStream fis = new FileInputStream(filePath);
        // Positions the stream at the first requested byte; the response then sends contentLength
        // bytes from there.
        fis.skip(start);

        Response response = newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, mimeType, fis, contentLength);
        response.addHeader("Content-Range", "bytes " + start + "-" + end + "/" + fileLength);
        response.addHeader("Accept-Ranges", "bytes");
        response.addHeader("Content-Length", String.valueOf(contentLength));
        return response;
    }

    private Response rangeNotSatisfiable(long fileLength) {
        Response response = newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, "text/plain", "Requested Range Not Satisfiable");
        response.addHeader("Content-Range", "bytes */" + fileLength);
        return response;
    }

    @Override
    public void start(int timeout, boolean daemon) throws IOException {
        super.start(timeout, daemon);
        Log.d("start", "SERVER Started");
    }

    public void startServer() {
        try {
            // Uses the same timeout and thread mode as the constructor; an IOException is rethrown
            // unchecked, so callers need no try block.
            start(5000,false);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

   public void stopServer() {
       serverConnection.getClass();
       stop();
    }
}
