/*
 * Inflates every listed view-binding class and every hand-written inflater object by reflection,
 * using an inflater themed with AppTheme. Names that are not on the classpath are skipped through
 * ClassNotFoundException. For the rest, each failure is added to a list instead of stopping the
 * test, and the list is printed and then asserted empty, so one run reports every broken layout. A
 * second test inflates two layouts by resource number, checks that each holds the views a
 * CastDialogBinding is built from, and then tests that binding's generated inflate and bind paths.
 */
package app.databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.example.screenmirroring.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Inflates every binding of the build through its own inflate, and every layout the code builds
 * a binding from by hand through the inflater object that does it. A class or inflater that is not
 * in the build yet is skipped; every one that is must inflate its layout without a missing view.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    /**
     * Because this is a getter, each use builds a new themed inflater on the current application;
     * the AppTheme wrapper supplies theme attributes that layouts may resolve during inflation.
     */
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        )

    /**
     * These are fully qualified names loaded with Class.forName; they come from several packages,
     * so each entry must be the class's exact binary name.
     */
    private val bindings = listOf(
        "app.databinding.ActivityChannelsBinding",
        "app.databinding.ActivityFeedBackBinding",
        "app.databinding.ActivityHowToUseBinding",
        "app.databinding.ActivityMirroringBinding",
        "app.databinding.ActivityPremium4Binding",
        "app.databinding.ActivityPremiumScreen1Binding",
        "app.databinding.ActivityPremiumScreen2Binding",
        "app.databinding.ActivitySettingBinding",
        "app.databinding.AdFrameBinding",
        "app.databinding.AudioAlbumsBinding",
        "app.databinding.BrandSelectBinding",
        "app.databinding.BrowserBinding",
        "app.databinding.BrowserMirrorBinding",
        "app.databinding.CastDialogBinding",
        "app.databinding.CustomBrowserBinding",
        "app.databinding.DetailItemBinding",
        "app.databinding.ExitDialogBinding",
        "app.databinding.FifthProScreenBinding",
        "app.databinding.FragmentAllAppsBinding",
        "app.databinding.FragmentAudioArtistsBinding",
        "app.databinding.HeaderBarBinding",
        "app.databinding.ImageCardBinding",
        "app.databinding.ImagesActivityBinding",
        "app.databinding.NativeAdLargeBinding",
        "app.databinding.PlayListsBinding",
        "app.databinding.ShimmerListBinding",
        "app.databinding.TextPairBinding",
        "app.databinding.ThreeIconRowBinding",
        "app.databinding.TitleBinding",
        "app.databinding.ToolbarBinding",
        "app.databinding.TwoButtonDialogBinding",
        "app.databinding.VideosBinding",
        "bindings.DetailDropdownBinding",
        "bindings.HomeBinding",
        "bindings.OutputResultBinding",
        "bindings.TextResultBinding",
        "com.example.screenmirroring.databinding.ActivityArtistAudiosBinding",
        "com.example.screenmirroring.databinding.ActivityVideoPlayerBinding",
        "com.example.screenmirroring.databinding.FragmentAllVideoBinding",
        "com.example.screenmirroring.databinding.FragmentImageAlbumsBinding",
        "databinding.ChannelPlayBinding",
        "databinding.DialogRatingBinding",
        "databinding.IPTvMainBinding",
        "databinding.PlayListByUrlBinding",
        "databinding.PlayWithUrlBinding",
        "databinding.PlaylistByFileBinding",
        "databinding.PlaylistChannelsBinding",
        "databinding.VideoPlayerBinding",
        "databinding.WhiteBoardMainBinding",
    )

    // Objects (Kotlin `object` or a class with INSTANCE) that build a binding by hand from a layout.
    private val inflaters = listOf(
        "app.ui.handlers.HomeBindingInflater",
        "app.ui.handlers.MirrorMainBindingInflater",
        "app.ui.handlers.FaqBindingInflater",
        "app.ui.handlers.PremiumBindingInflater",
        "app.ui.handlers.LanguageBindingInflater",
        "app.ui.handlers.OnboardingBindingInflater",
        "app.ui.handlers.SelviRelDetailBindingInflater",
        "app.audio.AudioActivityBindingInflater",
        "app.audio.AllAudioBindingInflater",
        "app.audio2.AlbumAudiosBindingInflater",
        "app.audio2.AudioAlbumsBindingInflater",
        "app.gallery.AlbumImagesInflater",
        "app.gallery.ImageViewerInflater",
        "app.gallery.ImagesBindingInflater",
        "app.premium.PremiumScreen3Inflater",
        "app.premium.ProScreenFourthBindingInflater",
        "app.premium.FifthProScreenBindingInflater",
        "app.pdfviewer.PdfViewerBindingInflater",
        "allimages.AllImageBindingInflater",
        "allapps.GamesBindingInflater",
        "app.ui.video.AlbumsBindingInflater",
    )

    @Test
    fun everyBindingInflates() {
        // Counts and failures are collected across both loops, and only the final assertion fails
        // the test.
        val failures = mutableListOf<String>()
        var inflated = 0
        for (name in bindings) {
            val cls = try {
                Class.forName(name)
            } catch (e: ClassNotFoundException) {
                // A class missing from the build is skipped without notice and counts as neither
                // inflated nor failed.
                continue
            }
            try {
                // The inflate with the fewest parameters: (LayoutInflater), (LayoutInflater, parent)
                // or (LayoutInflater, parent, attachToParent).
                val inflate = cls.methods
                    .filter { it.name == "inflate" && it.parameterTypes.firstOrNull() == LayoutInflater::class.java }
                    .minByOrNull { it.parameterCount }
                    ?: throw NoSuchMethodException("$name.inflate(LayoutInflater, ...)")
                // Builds one argument for each parameter: the themed inflater, false for
                // attachToParent, a FrameLayout as the parent, and for any other type it calls a
                // constructor that takes a Context.
                val args = inflate.parameterTypes.map { type ->
                    when {
                        type == LayoutInflater::class.java -> inflater
                        type == Boolean::class.javaPrimitiveType -> false
                        type == ViewGroup::class.java -> FrameLayout(inflater.context)
                        else -> type.getConstructor(Context::class.java).newInstance(inflater.context)
                    }
                }
                // The receiver is null because inflate is called as a static method of the binding
                // class.
                val binding = inflate.invoke(null, *args.toTypedArray())
                // getRoot is looked up by name, so every binding class that has it is checked the
                // same way.
                assertNotNull(cls.getMethod("getRoot").invoke(binding))
                inflated++
            } catch (e: Throwable) {
                // Reflection wraps errors thrown inside inflate in InvocationTargetException, so
                // the cause is reported when present, to show the real inflation error.
                failures += "$name: ${(e.cause ?: e)}"
            }
        }
        for (name in inflaters) {
            val cls = try {
                Class.forName(name)
            } catch (e: ClassNotFoundException) {
                continue
            }
            try {
                // Finds the singleton. It first reads a public static INSTANCE field; if that
                // throws or gives null, it reads the static Companion field and calls its
                // getINSTANCE getter.
                val instance = runCatching { cls.getField("INSTANCE").get(null) }.getOrNull()
                    ?: cls.getDeclaredField("Companion").get(null).let { it.javaClass.getMethod("getINSTANCE").invoke(it) }
                // Takes the first invoke whose first parameter is a LayoutInflater; if there is
                // none, first throws NoSuchElementException, which is recorded as a failure.
                val invoke = cls.methods.first { it.name == "invoke" && it.parameterTypes.firstOrNull() == LayoutInflater::class.java }
                // copyOf trims or pads the three candidate arguments to the method's arity: a
                // one-parameter invoke gets only the inflater, and a four-parameter one gets a
                // trailing null.
                val args = arrayOf<Any?>(inflater, FrameLayout(inflater.context), false).copyOf(invoke.parameterCount)
                assertNotNull(invoke.invoke(instance, *args))
                inflated++
            } catch (e: Throwable) {
                failures += "$name: ${(e.cause ?: e)}"
            }
        }
        println("BindingsInflateTest: $inflated inflated, ${failures.size} failed")
        failures.forEach { println("  $it") }
        // The assertion message lists every failure, one per line.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /** The splash layouts the launcher activities read by number keep every view they look up. */
    @Test
    fun splashLayoutsHoldTheLauncherViews() {
        // Two layout resources referenced by their raw numbers, matching how the launcher
        // activities read them.
        for (layout in listOf(2131558452, 2131558453)) {
            val root = inflater.inflate(layout, null, false)
            assertTrue(root is androidx.constraintlayout.widget.ConstraintLayout)
            // findChildViewById searches the root's descendants for each id; if it returns null,
            // the message names the missing id and the layout.
            for (id in listOf(2131362327, 2131362328, 2131362568, 2131362983, 2131363015, 2131363027,
                    2131363028, 2131363087, 2131363088)) {
                assertNotNull("view $id in layout $layout", androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, id))
            }
            // Builds the binding by hand from the views that were found, which needs the root to
            // be the ConstraintLayout asserted above.
            val binding = CastDialogBinding(
                root as androidx.constraintlayout.widget.ConstraintLayout,
                root.findViewById(2131362327), root.findViewById(2131362568), root.findViewById(2131362983),
                root.findViewById(2131363015), root.findViewById(2131363027), root.findViewById(2131363028),
                root.findViewById(2131363088)
            )
            assertNotNull(binding.startBtn)
        }
        // Checks the generated inflate path of the same binding class.
        assertNotNull(CastDialogBinding.inflate(inflater).getPremiumButton)
        // Checks bind on the cast_dialog layout, which is resolved through R rather than by
        // number.
        assertNotNull(CastDialogBinding.bind(inflater.inflate(R.layout.cast_dialog, null, false)).castView)
    }
}
