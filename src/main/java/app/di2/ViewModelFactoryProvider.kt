/*
 * Builds view models and a media player on request, one type per index. Each get call constructs a
 * new object with no caching, and any index outside 0 to 9 throws AssertionError. Most cases take
 * the application context from the holder's singleton component and wrap it in a new repository.
 * Cases 4, 6 and 7 also pass the holder's state handle, and case 7 takes its player from the
 * holder's provider.
 */
package app.di2

import androidx.media3.exoplayer.ExoPlayer
import com.example.screenmirroring.viewmodels.AppGameViewModel
import com.example.screenmirroring.viewmodels.AudioViewModel
import com.example.screenmirroring.viewmodels.DocumentsViewModel
import com.example.screenmirroring.viewmodels.FaqViewModel
import com.example.screenmirroring.viewmodels.ImageViewModel
import com.example.screenmirroring.viewmodels.LanguageViewModel
import com.example.screenmirroring.viewmodels.PdfViewerViewModel
import com.example.screenmirroring.viewmodels.VideoPlayerViewModel
import com.example.screenmirroring.viewmodels.VideoViewModel
import checks.TypeUtils
import documents.DocumentsRepository
import faq.FaqRepository
import language.LanguageRepository
import playback.PlaybackPlayerBuilder
import provision.InstanceFactory
import repository.AppRepository
import repository.AudioRepository
import repository.ImageRepository
import repository.MediaRepository

class ViewModelFactoryProvider(
    val module: SingletonComponentImpl,
    val holder: ViewModelHolder,
    val index: Int
) : InstanceFactory {
    override fun get(): Any {
        when (this.index) {
            0 -> {
                // checkNotNull stops construction before a null context reaches the repository.
                // The same guard comes before the construction in every case below that uses a
                // context.
                val context = this.holder.singletonComponent.contextModule.context
                TypeUtils.checkNotNull(context)
                return AppGameViewModel(AppRepository(context))
            }
            1 -> {
                val context2 = this.holder.singletonComponent.contextModule.context
                TypeUtils.checkNotNull(context2)
                return AudioViewModel(AudioRepository(context2))
            }
            2 -> {
                val shared = DocumentsRepository.shared
                val context3 = this.holder.singletonComponent.contextModule.context
                TypeUtils.checkNotNull(context3)
                return DocumentsViewModel(DocumentsRepository())
            }
            3 -> {
                val context4 = this.holder.singletonComponent.contextModule.context
                TypeUtils.checkNotNull(context4)
                val faqRepository = FaqRepository()
                // The context is set on the repository after construction and before the view
                // model receives it.
                faqRepository.context = context4
                return FaqViewModel(faqRepository)
            }
            4 -> {
                val context5 = this.holder.singletonComponent.contextModule.context
                TypeUtils.checkNotNull(context5)
                return ImageViewModel(ImageRepository(context5), this.holder.stateHandle)
            }
            5 -> {
                val context6 = this.holder.singletonComponent.contextModule.context
                TypeUtils.checkNotNull(context6)
                return LanguageViewModel(LanguageRepository(context6))
            }
            6 -> {
                return PdfViewerViewModel(this.holder.stateHandle)
            }
            7 -> {
                // The provider's result is cast to ExoPlayer, so this throws ClassCastException if
                // the provider yields anything else.
                return VideoPlayerViewModel(
                    this.holder.stateHandle,
                    this.holder.exoPlayerProvider.get() as ExoPlayer
                )
            }
            8 -> {
                // Unlike the other cases, this one reads the context from module, not from the
                // holder's singleton component.
                val context7 = this.module.contextModule.context
                TypeUtils.checkNotNull(context7)
                // Each call builds a separate player instance.
                return PlaybackPlayerBuilder(context7).build()
            }
            9 -> {
                val context8 = this.holder.singletonComponent.contextModule.context
                TypeUtils.checkNotNull(context8)
                return VideoViewModel(MediaRepository(context8))
            }
            else -> throw AssertionError(this.index)
        }
    }
}
