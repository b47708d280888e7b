/*
 * Forwards an upload result to MeasurementService.onUploadComplete together with the stored name
 * and values list. Both modes make the identical call with true as the first argument, and the url
 * and response map are ignored.
 */
package app.measurement.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class UploadCallback implements UploadListener {
    public final int mode;
    public final String name;
    public final List values;
    public final MeasurementService owner;

    public UploadCallback(MeasurementService manager, String name, ArrayList values, int mode) {
        this.mode = mode;
        this.name = name;
        this.values = values;
        this.owner = manager;
    }

    @Override
    public final void onUploadResult(String url, int statusCode, Throwable exception, byte[] body, Map response) {
        String name = this.name;
        List values = this.values;
        MeasurementService owner = this.owner;

        switch (this.mode) {
            case 0:
                owner.onUploadComplete(true, statusCode, exception, body, name, values);
                return;
            default:
                owner.onUploadComplete(true, statusCode, exception, body, name, values);
        }
    }
}
