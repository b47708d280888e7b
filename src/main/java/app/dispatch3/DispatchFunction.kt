/*
 * Maps an integer kind and one untyped target to a single zero-argument callback, so one class can
 * serve as many small lambdas. invoke switches on kind and casts target to the type that branch
 * expects. Most branches build and return a value, such as a file, dialog, printer, tip list,
 * reply state or cookie map. Kinds 7, 9 to 13 and 16 to 23 delegate to performAction, which
 * cancels cast media, opens the feedback screen, or opens the system app details screen and closes
 * a bottom sheet, and these return Unit. resolveFile serves kinds 0 and 5, and kind 0 shares a
 * lock-guarded set of active paths kept on ExponentialBackoff3.
 */
package app.dispatch3

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.lifecycle.a0_2
import androidx.lifecycle.o0_2
import app.dialog2.ProgressDialog
import app.di2.AppBaseApplication
import artists.ArtistsFragment
import audios.AudioAlbumsFragment
import captured.CapturedValue
import cast.CastController
import com.afollestad.materialdialogs.internal.message.DialogContentLayout
import com.bumptech.glide.e_2
import com.example.screenmirroring.R
import com.example.screenmirroring.chromecast.browser.CustomBrowserActivity
import com.example.screenmirroring.ui.activities.FeedBackActivity
import com.example.screenmirroring.ui.activities.HowToUseActivity
import com.example.screenmirroring.ui.activities.SettingActivity
import com.example.screenmirroring.ui.activities.images.AlbumImagesActivity
import com.example.screenmirroring.ui.activities.images.ImageViewerActivity
import com.example.screenmirroring.ui.activities.music.albums.AlbumAudiosActivity
import com.example.screenmirroring.ui.activities.music.artists.ArtistAudiosActivity
import com.example.screenmirroring.ui.activities.pdf_viewer.PdfPageAdapter
import com.example.screenmirroring.ui.activities.videos.AlbumVideosActivity
import cookies.CookieSteps
import cookies.CookieSyntax
import defaults.DefaultRule
import dispatcher.NetworkState
import documents.DocumentsFragment
import guide.UsageTip
import app.crashlytics.net.DataHolder
import allimages.ImageAlbumsFragment
import allimages.ImagesFragment
import instances.SharedInstance
import naming.FixedName
import names.NameList
import pattern.DateToken
import pattern.LevelToken
import pattern.LinePattern
import pattern.PatternToken
import pattern.TextToken
import pdfrender.PdfPageLoader
import predicates.FlagPredicate
import printer.FileLinePrinter
import processor.ResponseProcessor
import reply.ReplyState
import request.IncomingRequest
import schemes.SchemeLookup
import scope.ModuleScope
import scopecontext.ScopeContexts
import settingsaccess.SettingsAccessor
import transport.ServerReply
import app.ui.video.VideoAlbumsFragment
import videos.VideosFragment
import java.io.File
import kotlin.jvm.internal.Lambda

// Runs one of several small callbacks, chosen by kind.
class DispatchFunction(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Returns the file for kind 0 or 5; every kind other than 0 takes the second branch, which
     * needs target to be a ModuleScope.
     */
    fun resolveFile(): File {
        return when (kind) {
            0 -> {
                // Kind 0 produces the file from the ExponentialBackoff3 target, then claims its
                // absolute path in the shared set before returning it.
                val file = (target as ExponentialBackoff3).produceFile()
                val path = file.absolutePath
                // The check and the add run under one lock, so two callers racing on the same path
                // cannot both pass; the second sees the path and throws. This method never removes
                // a path, so resolving the same file again through kind 0 throws as long as the
                // first entry remains in the set.
                synchronized(ExponentialBackoff3.activePathsLock) {
                    val paths = ExponentialBackoff3.activePaths
                    if (paths.contains(path)) {
                        throw IllegalStateException("There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).")
                    }
                    paths.add(path)
                }
                file
            }
            else -> e_2.Y(ScopeContexts.contextOf(target as ModuleScope), "user_settings")
        }
    }

    /**
     * Each branch casts target to its own type, so a kind paired with the wrong target throws
     * ClassCastException here rather than at construction.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> resolveFile()
            1 -> a0_2.e(target as o0_2)
            // Returns the dialog content width, converted to whole pixels by the layout's
            // resources.
            2 -> {
                (target as DialogContentLayout).resources.getDimensionPixelSize(R.dimen.dialog_content_width)
            }
            3 -> {
                // Builds a FileLinePrinter whose config points at the app cache directory and uses
                // the app's hash code, as a string, for a fixed name.
                val app = target as AppBaseApplication

                val config = NetworkState(app.cacheDir.absolutePath)
                config.nameSource = FixedName(app.hashCode().toString())

                // The cleanup rule is set here, before the null defaults below, so the DefaultRule
                // fallback for it never takes effect; the same holds for nameSource, set just
                // above.
                config.cleanupRule = ResponseProcessor(0).apply { limit = 86400000L }

                val fileConfig = LinePattern().apply {
                    pattern = "{d} {l}/{t}: {m}"
                }
                // Collect the parameter names written in braces
                val names = ArrayList<String>(4)
                // Each match of PARAMETER_PATTERN contributes its first group, so the list holds
                // one entry per match in the order they appear in the pattern.
                val matcher = LinePattern.PARAMETER_PATTERN.matcher("{d} {l}/{t}: {m}")
                while (matcher.find()) {
                    names.add(matcher.group(1))
                }
                val tokens = ArrayList<PatternToken>(names.size)
                for (name in names) {
                    val wrapped = "{$name}"
                    val trimmed = name.trim()
                    // A name starting with "d " and longer than two characters becomes a DateToken
                    // with the rest as its format, so "d HH:mm" gives format "HH:mm"; a bare "d"
                    // uses the fixed default timestamp format. "l" and "L" differ only in the flag
                    // passed to LevelToken, and "t" and "m" map to TextToken kinds 1 and 0. Each
                    // token keeps the untrimmed braced text, and unknown names are dropped.
                    val token: PatternToken? = when {
                        trimmed.startsWith("d ") && trimmed.length > 2 -> DateToken(wrapped, trimmed.substring(2))
                        trimmed == "d" -> DateToken(wrapped, "yyyy-MM-dd HH:mm:ss.SSS")
                        trimmed == "l" -> LevelToken(wrapped, false)
                        trimmed == "L" -> LevelToken(wrapped, true)
                        trimmed == "t" -> TextToken(1, wrapped)
                        trimmed == "m" -> TextToken(0, wrapped)
                        else -> null
                    }
                    if (token != null) {
                        tokens.add(token)
                    }
                }
                fileConfig.tokens = tokens
                // tokens is stored on fileConfig before this check, but fileConfig is attached to
                // config only when at least one token was recognized.
                if (tokens.size == 0) {
                    throw IllegalArgumentException("No recognizable parameter found in the pattern " + "{d} {l}/{t}: {m}")
                }
                config.lineFormat = fileConfig

                if (config.nameSource == null) {
                    config.nameSource = DefaultRule()
                }
                // Only backupRule can still be null at this point, so this is the one default here
                // that takes effect.
                if (config.backupRule == null) {
                    config.backupRule = ResponseProcessor(0).apply { limit = 1048576L }
                }
                if (config.cleanupRule == null) {
                    config.cleanupRule = DefaultRule()
                }
                FileLinePrinter(config)
            }
            4 -> {
                val activity = target as CustomBrowserActivity
                ProgressDialog(activity)
            }
            5 -> resolveFile()
            7 -> performAction()
            8 -> {
                // Builds the five how-to-use tips in display order, reading each title and
                // description through the activity at call time.
                val context = target as HowToUseActivity
                listOf(
                    UsageTip(R.drawable.how_to_use_tip1, context.getString(R.string.tip1_title), context.getString(R.string.tip1_description)),
                    UsageTip(R.drawable.how_to_use_tip2, context.getString(R.string.tip2_title), context.getString(R.string.tip2_description)),
                    UsageTip(R.drawable.how_to_use_tip3, context.getString(R.string.tip3_title), context.getString(R.string.tip3_description)),
                    UsageTip(R.drawable.how_to_use_tip4, context.getString(R.string.tip4_title), context.getString(R.string.tip4_description)),
                    UsageTip(R.drawable.how_to_use_tip5, context.getString(R.string.tip5_title), context.getString(R.string.tip5_description))
                )
            }
            9 -> performAction()
            10 -> performAction()
            11 -> performAction()
            12 -> performAction()
            13 -> performAction()
            14 -> {
                (target as ViewGroup).context
            }
            15 -> {
                // Creates a page loader from the adapter's file, settings and scope as they are
                // when this kind is invoked.
                val adapter = target as PdfPageAdapter
                PdfPageLoader(adapter.file, adapter.settings, adapter.scope)
            }
            16 -> performAction()
            17 -> performAction()
            18 -> performAction()
            19 -> performAction()
            20 -> performAction()
            21 -> performAction()
            22 -> performAction()
            23 -> performAction()
            24 -> {
                val store = target as SettingsStore
                SettingsAccessor(store)
            }
            25 -> {
                // Copies every entry value as a string into an insertion-ordered set, so order
                // follows the index, equal strings collapse to one, and an empty list yields an
                // empty set.
                val byteString = target as NameList
                val names = LinkedHashSet<String>(byteString.entries.count)
                for (i in 0 until byteString.entries.count) {
                    names.add(byteString.entries.valueAt(i).toString())
                }
                names
            }
            // Kinds 26 and 28 return the target itself, checked only by the cast.
            26 -> target as CapturedValue
            27 -> {
                val response = target as ServerReply
                // The scheme only has to resolve; the secure flag is always false
                SchemeLookup.find(response.origin.scheme())!!
                val isHttps = "http" == "https"
                // The scheme lookup above uses a double-bang, so a scheme it cannot find throws
                // NullPointerException before this reply state is built.
                val builder = ReplyState()
                builder.reply = response
                builder.secure = isHttps
                builder
            }
            28 -> target as SharedInstance
            // Kind 6 and any other kind read the request cookies
            else -> {
                // Kind 6 and every unlisted kind land here, so target must be a DataHolder whose
                // first element is an IncomingRequest; with no Cookie header the result is an
                // empty map.
                val responseMap = target as DataHolder
                val cookieHeaders = (responseMap.first as IncomingRequest).headers().getAll("Cookie")
                if (cookieHeaders == null) {
                    emptyMap<String, String>()
                } else {
                    val map = HashMap<String, String>(cookieHeaders.size)
                    // Pairs from every Cookie header go into one map, where putAll lets a name in
                    // a later header overwrite the same name from an earlier one, and within one
                    // header toMap keeps the last pair for a repeated name.
                    for (header in cookieHeaders) {
                        map.putAll(
                            CookieSyntax.PAIR_REGEX.findAll(header)
                                .map(CookieSteps.TO_PAIR)
                                .filter(FlagPredicate(3, true))
                                .map(CookieSteps.STRIP_QUOTES)
                                .toMap()
                        )
                    }
                    map
                }
            }
        }
    }

    /**
     * Runs the side-effect branches for invoke; kind 23 and any kind without its own branch fall
     * through to the VideoAlbumsFragment branch, so calling this with another kind needs a target
     * of that type.
     */
    fun performAction() {
        when (kind) {
            7 -> {
                // Closes the media only when the launch session, device and media player are all
                // present; if any of them is null nothing happens.
                val controller = target as CastController
                val session = controller.launchSession
                if (session != null) {
                    val device = controller.device
                    if (device != null) {
                        val mediaPlayer = device.mediaPlayer
                        if (mediaPlayer != null) {
                            mediaPlayer.closeMedia(session, null)
                        }
                    }
                }
            }
            9 -> {
                val activity = target as SettingActivity
                // The rating sheet is closed before the feedback screen is started.
                activity.ratingBottomSheet.close()
                activity.startActivity(Intent(activity, FeedBackActivity::class.java))
            }
            10 -> {
                // Opens the system app details screen for this package, then closes the permission
                // sheet; kinds 11 to 23 repeat the same steps with a different host.
                val intent = Intent()
                val activity = target as AlbumImagesActivity
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
                activity.permissionBottomSheet.close()
            }
            11 -> {
                val intent = Intent()
                val activity = target as ImageViewerActivity
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
                activity.permissionBottomSheet.close()
            }
            12 -> {
                val intent = Intent()
                val fragment = target as ImagesFragment
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                // Fragment branches read the package name and start the activity through
                // requireActivity, which throws IllegalStateException when the fragment is not
                // attached.
                intent.data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
                fragment.requireActivity().startActivity(intent)
                fragment.permissionBottomSheet.close()
            }
            13 -> {
                val intent = Intent()
                val fragment = target as ImageAlbumsFragment
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
                fragment.requireActivity().startActivity(intent)
                fragment.permissionBottomSheet.close()
            }
            16 -> {
                val intent = Intent()
                val fragment = target as DocumentsFragment
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
                // Unlike the other fragment branches, kind 16 starts the settings screen through
                // the fragment itself rather than its activity.
                fragment.startActivity(intent)
                fragment.permissionBottomSheet.close()
            }
            17 -> {
                val intent = Intent()
                val activity = target as AlbumAudiosActivity
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
                activity.permissionBottomSheet.close()
            }
            18 -> {
                val intent = Intent()
                val fragment = target as AudioAlbumsFragment
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
                fragment.requireActivity().startActivity(intent)
                fragment.permissionBottomSheet.close()
            }
            19 -> {
                val intent = Intent()
                val activity = target as ArtistAudiosActivity
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
                // This sheet is nullable here; if it is null the double-bang throws after the
                // settings screen has already been started.
                activity.permissionBottomSheet!!.close()
            }
            20 -> {
                val intent = Intent()
                val fragment = target as ArtistsFragment
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
                fragment.requireActivity().startActivity(intent)
                fragment.permissionBottomSheet.close()
            }
            21 -> {
                val intent = Intent()
                val activity = target as AlbumVideosActivity
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
                activity.permissionBottomSheet.close()
            }
            22 -> {
                val intent = Intent()
                val fragment = target as VideosFragment
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
                fragment.requireActivity().startActivity(intent)
                fragment.permissionBottomSheet.close()
            }
            else -> {
                val intent = Intent()
                val fragment = target as VideoAlbumsFragment
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
                fragment.requireActivity().startActivity(intent)
                fragment.permissionBottomSheet.close()
            }
        }
    }
}
