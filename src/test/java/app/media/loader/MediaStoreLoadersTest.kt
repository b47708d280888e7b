/*
 * Tests the image, video and audio loaders against a content provider that FakeMediaStore
 * installs. Each test inserts rows through the application's content resolver and runs one or more
 * loaders. It then idles the Robolectric main looper, so any work the loaders queued on the main
 * thread runs before the assertions. The assertions read the static lists on ImageRepository,
 * MediaRepository and AudioRepository and the view models' live values. BucketsLoader is called
 * directly on the same collection, and the test checks how it groups rows into albums and folders,
 * each with a cover URI and a count.
 */
package app.media.loader

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.SavedStateHandle
import app.media.model.AlbumItem
import app.media.model.ArtistItem
import app.media.model.MediaItem
import com.example.screenmirroring.viewmodels.AudioViewModel
import com.example.screenmirroring.viewmodels.ImageViewModel
import com.example.screenmirroring.viewmodels.VideoViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.AudioRepository
import repository.ImageRepository
import repository.MediaRepository

/**
 * The gallery loaders read the MediaStore (here a fake "media" provider over SQLite) and group the
 * rows into albums and artists the way the screens show them.
 */
@RunWith(RobolectricTestRunner::class)
class MediaStoreLoadersTest {
    /**
     * The Robolectric application; its content resolver both receives the inserts and is handed to
     * BucketsLoader.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The fake provider is installed before anything is inserted. The repository fields below
        // are shared static state, so each one is emptied; otherwise rows loaded in one test could
        // satisfy another test's assertions.
        FakeMediaStore.install()
        ImageRepository.allImages = emptyList()
        ImageRepository.albumImages = emptyList()
        ImageRepository.imageList = emptyList()
        MediaRepository.mediaItems = emptyList()
        AudioRepository.songs = emptyList()
    }

    /**
     * Builds ContentValues from the pairs, choosing the put overload by the value's runtime type.
     * Only String, Int, Long and null are handled; a value of any other type adds nothing to the
     * row, because the when has no else branch.
     */
    private fun insert(uri: Uri, vararg values: Pair<String, Any?>) {
        val row = ContentValues()
        for ((key, value) in values) {
            when (value) {
                is String -> row.put(key, value)
                is Int -> row.put(key, value)
                is Long -> row.put(key, value)
                // A null value is stored as an explicit SQL null rather than left out of the row.
                null -> row.putNull(key)
            }
        }
        // The URI returned by insert is not used; the tests identify rows by the _id values they
        // set.
        context.contentResolver.insert(uri, row)
    }

    /**
     * Runs every task currently queued on the main looper.
     */
    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The MIME type is always image/jpeg, even for shot.png. The path is built as
     * /sdcard/<bucket>/<name>, which the path assertion below depends on.
     */
    private fun image(id: Long, name: String, bucketId: Long, bucket: String, modified: Long) = insert(
        ImagesLoad.imagesCollection(), "_id" to id, "_display_name" to name, "mime_type" to "image/jpeg",
        "_data" to "/sdcard/$bucket/$name", "bucket_id" to bucketId, "bucket_display_name" to bucket,
        "date_modified" to modified
    )

    @Test
    fun imagesLoadNewestFirstAndGroupIntoBuckets() {
        // Rows go in with ids 1, 2, 3 and date_modified 100, 200, 300, so newest first means ids
        // 3, 2, 1.
        image(1, "old.jpg", 10, "Camera", 100)
        image(2, "shot.png", 20, "Screenshots", 200)
        image(3, "new.jpg", 10, "Camera", 300)
        val viewModel = ImageViewModel(ImageRepository(context), SavedStateHandle())

        // A null bucket loads every image; the assertions expect allImages and imageList to end up
        // holding the same list.
        ImagesLoad(viewModel, null).load()
        idleMain()
        assertEquals(true, viewModel.images.value)
        assertEquals(listOf(3L, 2L, 1L), ImageRepository.allImages.map { it.id })
        assertEquals(ImageRepository.allImages, ImageRepository.imageList)
        val newest = ImageRepository.getAllImages().first()
        assertEquals("new.jpg", newest.title)
        assertEquals("/sdcard/Camera/new.jpg", newest.path)
        // The item URI is the collection URI with the row id appended as the last path segment.
        assertEquals(Uri.withAppendedPath(ImagesLoad.imagesCollection(), "3"), newest.uri)

        // Bucket 10 keeps only the two Camera rows, ids 3 and 1, still newest first. They are
        // expected both in getAlbumImages() and in viewModel.albums.
        ImagesLoad(viewModel, 10).load()
        idleMain()
        assertEquals(listOf(3L, 1L), ImageRepository.getAlbumImages().map { it.id })
        assertEquals(listOf(3L, 1L), (viewModel.albums.value as List<*>).map { (it as MediaItem).id })

        // Each bucket id becomes one AlbumItem. Camera (10) has 2 rows and uses the URI of its
        // newest row, id 3, as its cover; Screenshots (20) has 1 row with cover id 2.
        val albums = BucketsLoader.load(context.contentResolver, ImagesLoad.imagesCollection())
        assertEquals(
            listOf(
                AlbumItem("Camera", Uri.withAppendedPath(ImagesLoad.imagesCollection(), "3").toString(), 10, 2),
                AlbumItem("Screenshots", Uri.withAppendedPath(ImagesLoad.imagesCollection(), "2").toString(), 20, 1)
            ),
            albums
        )
    }

    @Test
    fun videosLoadAndGroupIntoFolders() {
        val videos = BucketsLoader.videosCollection()
        insert(videos, "_id" to 1L, "title" to "Trip", "_data" to "/sdcard/Movies/trip.mp4", "duration" to 5000L,
            "_size" to 10L, "date_modified" to 100L, "bucket_id" to 5L, "bucket_display_name" to "Movies")
        insert(videos, "_id" to 2L, "title" to "Party", "_data" to "/sdcard/DCIM/party.mp4", "duration" to 7000L,
            "_size" to 10L, "date_modified" to 200L, "bucket_id" to 6L, "bucket_display_name" to "DCIM")
        // This row has an empty title and is the newest (date_modified 300), so it would come
        // first if it were kept.
        insert(videos, "_id" to 3L, "title" to "", "_data" to "/sdcard/DCIM/broken.mp4", "duration" to 1000L,
            "_size" to 10L, "date_modified" to 300L, "bucket_id" to 6L, "bucket_display_name" to "DCIM")
        val viewModel = VideoViewModel(MediaRepository(context))

        VideoListLoader(viewModel).load()
        idleMain()
        assertEquals(true, viewModel.videos.value)
        // The untitled row is dropped; the rest come newest first.
        assertEquals(listOf("Party", "Trip"), MediaRepository.videos.map { it.title })
        // The duration column is a long (7000), but the item carries it as the string "7000".
        assertEquals("7000", MediaRepository.videos.first().duration)
        assertEquals(MediaRepository.videos, MediaRepository.mediaList)

        // Folders count every row, including the untitled one that the video list drops: DCIM
        // holds ids 2 and 3, so its count is 2.
        val folders = BucketsLoader.load(context.contentResolver, videos)
        assertEquals(listOf("DCIM" to 2, "Movies" to 1), folders.map { it.title to it.count })
    }

    @Test
    fun songsLoadAndGroupIntoAlbumsAndArtists() {
        val audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        // date_added is set equal to the id, so newest first means descending id.
        fun song(id: Long, name: String, title: String, duration: Long, album: String, albumId: Long,
                 artist: String, artistId: Long) = insert(
            audio, "_id" to id, "_display_name" to name, "title" to title, "_data" to "/sdcard/Music/$name",
            "duration" to duration, "album" to album, "album_id" to albumId, "artist" to artist,
            "artist_id" to artistId, "date_added" to id
        )
        song(1, "a.mp3", "Alpha", 1000, "Album X", 100, "Ann", 7)
        song(2, "b.mp3", "Beta", 2000, "Album X", 100, "Bob", 8)
        song(3, "c.mp3", "Gamma", 3000, "Album Y", 200, "Ann", 7)
        // Song 4 has an .mp4 name and song 5 has a zero duration. Both belong to album Clips (300)
        // and artist Cy (9).
        song(4, "clip.mp4", "Clip", 4000, "Clips", 300, "Cy", 9)
        song(5, "silent.mp3", "Silent", 0, "Clips", 300, "Cy", 9)
        val viewModel = AudioViewModel(AudioRepository(context))

        // The main looper is idled once after all five loaders have been called, so main-thread
        // work queued by any of them runs before the assertions.
        runBlocking {
            SongsLoader(viewModel).load()
            AlbumsLoader(viewModel).load()
            ArtistsLoader(viewModel).load()
            // Album 100 holds Alpha and Beta; the assertion expects them in viewModel.folders.
            AlbumSongsLoader(viewModel, 100).load()
        }
        // Artist 7 (Ann) has Alpha and Gamma; the assertion expects them in
        // viewModel.searchResults.
        ArtistSongsLoader(viewModel, 7).load()
        idleMain()

        // .mp4 names and zero durations are left out; newest first.
        assertEquals(true, viewModel.audios.value)
        // The item's title is the file name, not the title column. Songs 4 and 5 are excluded,
        // leaving ids 3, 2, 1.
        assertEquals(listOf("c.mp3", "b.mp3", "a.mp3"), AudioRepository.audios.map { it.title })
        val gamma = AudioRepository.audios.first()
        assertEquals("Ann", gamma.subtitle)
        // The thumbnail is the album-art URI ending in the song's album id, 200.
        assertEquals(Uri.parse("content://media/external/audio/albumart/200"), gamma.thumbnail)

        val albums = (viewModel.albums.value as List<*>).map { it as AlbumItem }
        // Album counts include the songs that the song list leaves out: Clips counts 2 although
        // neither of its songs is listed. Albums are ordered 100, 200, 300.
        assertEquals(listOf("Album X" to 2, "Album Y" to 1, "Clips" to 2), albums.map { it.title to it.count })
        assertEquals(listOf(100L, 200L, 300L), albums.map { it.id })
        assertEquals("content://media/external/audio/albumart/100", albums.first().url)

        val artists = (viewModel.favorites.value as List<*>).map { it as ArtistItem }
        // Artists come from viewModel.favorites; Cy counts 2 for the same reason Clips does.
        assertEquals(listOf("Ann" to 2, "Bob" to 1, "Cy" to 2), artists.map { it.name to it.count })

        assertEquals(listOf("Alpha", "Beta"), (viewModel.folders.value as List<*>).map { (it as MediaItem).title })
        assertEquals(listOf("Alpha", "Gamma"), (viewModel.searchResults.value as List<*>).map { (it as MediaItem).title })
        assertTrue((viewModel.searchResults.value as List<*>).all { (it as MediaItem).artistId == 7L })
    }

    @Test
    fun albumsSharingANameAreListedOnceEach() {
        val audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        fun song(id: Long, albumId: Long) = insert(
            audio, "_id" to id, "_display_name" to "$id.mp3", "title" to "Song $id", "_data" to "/sdcard/Music/$id.mp3",
            "duration" to 1000L, "album" to "Greatest Hits", "album_id" to albumId, "artist" to "Ann", "artist_id" to 7L,
            "date_added" to id
        )
        // Two albums of the same name, their songs added in turn.
        song(1, 100)
        // Songs alternate between album ids 100 and 200 under one album name. Grouping by name
        // would produce one entry with count 4; grouping by id gives two entries with count 2
        // each.
        song(2, 200)
        song(3, 100)
        song(4, 200)
        val viewModel = AudioViewModel(AudioRepository(context))

        runBlocking { AlbumsLoader(viewModel).load() }
        idleMain()

        val albums = (viewModel.albums.value as List<*>).map { it as AlbumItem }
        assertEquals(listOf(100L to 2, 200L to 2), albums.map { it.id to it.count })
    }
}
