// Stands in for androidx.core's WindowInsetsControllerCompat.Impl (renamed insetscontrol.InsetsControllerBase): light (dark-icon) status and navigation bars.
package insetscontrol

abstract class InsetsControllerBase {
    abstract fun setLightStatusBars(isLight: Boolean)

    abstract fun setLightNavigationBars(isLight: Boolean)
}
