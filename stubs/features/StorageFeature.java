// Stands in for Whisperplay's storage feature (renamed features.StorageFeature): the platform storage, whose
// hashServices (may be null) holds the database of known service hashes.
package features;

import android.database.sqlite.SQLiteDatabase;

public final class StorageFeature {
    public final Storage storage;

    public StorageFeature(Storage storage) {
        this.storage = storage;
    }

    public static final class Storage {
        public final HashServices hashServices;

        public Storage(HashServices hashServices) {
            this.hashServices = hashServices;
        }
    }

    /** The hash services provider: a database with a "hashservices" table. */
    public static final class HashServices {
        public final SQLiteDatabase database;

        public HashServices(SQLiteDatabase database) {
            this.database = database;
        }
    }
}
