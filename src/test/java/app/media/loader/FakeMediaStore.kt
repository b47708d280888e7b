/*
 * Gives tests a content provider registered under the media authority, plus a polling helper.
 * install() builds the provider through Robolectric, which calls onCreate to create the three
 * tables. Tests add rows with insert and the loaders read them with query; in both cases the
 * second path segment picks the table. waitFor drives the main looper and sleeps between checks
 * until a condition gives a usable value or ten seconds pass.
 */
package app.media.loader

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * A MediaStore stand-in for tests: the "media" authority backed by an in-memory SQLite database with
 * one table per collection (images, video, audio), so selections and sort orders behave as SQL.
 * Rows go in through insert(); queries on content://media/<volume>/<collection>/media read them.
 */
class FakeMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // A null path gives an in-memory database that lives as long as the provider, so each
        // installed provider starts empty.
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE images (_id INTEGER PRIMARY KEY, _display_name TEXT, title TEXT, mime_type TEXT, " +
                "_data TEXT, bucket_id INTEGER, bucket_display_name TEXT, date_modified INTEGER, date_added INTEGER, _size INTEGER)"
        )
        db.execSQL(
            "CREATE TABLE video (_id INTEGER PRIMARY KEY, _display_name TEXT, title TEXT, mime_type TEXT, " +
                "_data TEXT, bucket_id INTEGER, bucket_display_name TEXT, date_modified INTEGER, date_added INTEGER, " +
                "_size INTEGER, duration INTEGER)"
        )
        db.execSQL(
            "CREATE TABLE audio (_id INTEGER PRIMARY KEY, _display_name TEXT, title TEXT, mime_type TEXT, _data TEXT, " +
                "duration INTEGER, album TEXT, album_id INTEGER, artist TEXT, artist_id INTEGER, date_added INTEGER, " +
                "date_modified INTEGER)"
        )
        return true
    }

    private fun table(uri: Uri): String = when (uri.pathSegments.getOrNull(1)) {
        "images" -> "images"
        "video" -> "video"
        "audio" -> "audio"
        else -> throw IllegalArgumentException("unknown collection $uri")
    }

    /**
     * Passes the selection, its arguments and the sort order straight to SQLite, with no group-by
     * or having.
     */
    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor = db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder)

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // insertOrThrow throws on a rejected row instead of returning -1; the new row id is
        // appended to the uri, so the first image gives .../images/media/1.
        val id = db.insertOrThrow(table(uri), null, values)
        return Uri.withAppendedPath(uri, id.toString())
    }

    /**
     * getType, delete and update do nothing here: no type is given, no row is deleted or changed,
     * and 0 rows are reported.
     */
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        /**
         * Registers the provider under the media authority and runs its onCreate.
         */
        fun install(): FakeMediaStore = Robolectric.buildContentProvider(FakeMediaStore::class.java).create("media").get()
    }
}

/** Runs the main looper until [what] gives a value other than null or false (the loaders work on Dispatchers.IO). */
fun <T> waitFor(what: () -> T?): T {
    // The ten-second limit is measured by the wall clock, not by looper time.
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        // Each round advances 50 ms of looper time so that posted results reach the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        // A false result counts as not ready yet, so a Boolean condition also works; any other
        // non-null value is returned as it is.
        what()?.let { if (it != false) return it }
        // A short real sleep gives background work time to run between checks.
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}
