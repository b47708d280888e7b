/*
 * Entry and Record that also exposes settings, status, label and storage sources.
 */
package app.release;

import db.Record;

public interface Provider2 extends db.Entry, Record {
    app.settings.SettingsSource getSettings();

    app.status.StatusSource getStatus();

    Labeled getLabelProvider();

    app.storage.StorageSource getStorage();
}
