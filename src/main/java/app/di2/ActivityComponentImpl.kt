/*
 * An activity-level dependency component that Hilt's fragment machinery can use. By implementing
 * FragmentComponentBuilderEntryPoint, it lets FragmentComponentManager ask it for a fragment
 * component builder. The only state it carries is the singleton component it was built with. Every
 * fragment component it hands out is created from that same instance, so no activity- or
 * fragment-specific bindings enter the chain. Fragments under one activity therefore see the same
 * application-wide bindings.
 */
package app.di2

import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import di.FragmentComponentImpl

import app.audio.AudioEntryPoint
import app.audio2.AlbumAudiosEntryPoint
import app.gallery.AlbumImagesEntryPoint
import app.gallery.ImageViewerEntryPoint
import app.gallery.ImagesEntryPoint
import app.games.AppGamesListEntryPoint
import app.lifecycle.ArtistAudiosEntryPoint
import app.pdfviewer.PdfViewerEntryPoint
import app.premium.PremiumScreen1EntryPoint
import app.premium.PremiumScreen2EntryPoint
import app.premium.PremiumScreen3EntryPoint
import app.premium.PremiumScreen4EntryPoint
import app.premium.PremiumScreen5EntryPoint
import app.ui.handlers.FaqEntryPoint
import app.ui.handlers.FeedBackEntryPoint
import app.ui.handlers.HomeEntryPoint
import app.ui.handlers.HowToUseEntryPoint
import app.ui.handlers.LanguageEntryPoint
import app.ui.handlers.MirrorMainEntryPoint
import app.ui.handlers.OnboardingEntryPoint
import app.ui.handlers.PremiumEntryPoint
import app.ui.handlers.SelviRelDetailEntryPoint
import app.ui.handlers.SettingEntryPoint
import app.videos.AlbumVideosEntryPoint
import app.videos.VideosEntryPoint
import app.whiteboard.WhiteBoardMainEntryPoint

/**
 * One activity's component. It serves every screen's entry point and reaches the application-wide
 * bindings through [singletonComponent].
 */
class ActivityComponentImpl(@JvmField val singletonComponent: SingletonComponentImpl) :
    FaqEntryPoint, FeedBackEntryPoint, HomeEntryPoint, HowToUseEntryPoint, LanguageEntryPoint,
    SelviRelDetailEntryPoint, MirrorMainEntryPoint, OnboardingEntryPoint, PremiumEntryPoint,
    SettingEntryPoint, AppGamesListEntryPoint, AlbumImagesEntryPoint, ImageViewerEntryPoint,
    ImagesEntryPoint, PdfViewerEntryPoint, AudioEntryPoint, AlbumAudiosEntryPoint,
    ArtistAudiosEntryPoint, PremiumScreen1EntryPoint, PremiumScreen2EntryPoint,
    PremiumScreen3EntryPoint, PremiumScreen4EntryPoint, PremiumScreen5EntryPoint,
    AlbumVideosEntryPoint, VideosEntryPoint, WhiteBoardMainEntryPoint, GeneratedComponent,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint {

    /** Hilt's fragments (Apps & Games) build their component from the screen's through this. */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        // The fragment is ignored and this same builder is returned, so the component built
        // afterwards does not depend on which fragment asked for it.
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
        // Each build call makes a new FragmentComponentImpl, but every one of them wraps this
        // activity's singletonComponent, so the shared bindings stay process-wide.
        override fun build(): FragmentComponent = FragmentComponentImpl(singletonComponent)
    }
}
