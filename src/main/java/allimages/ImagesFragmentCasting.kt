package allimages

import app.cast.CastViewModel
import app.di2.resolveDependency

/** The app-wide cast view model, looked up when read; ItemClickHandler checks its connecting device. */
val ImagesFragment.componentLazy: Lazy<CastViewModel>
    get() = lazyOf(resolveDependency<CastViewModel>())
