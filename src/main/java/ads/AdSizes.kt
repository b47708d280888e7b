package ads

import android.content.Context
import com.google.android.gms.ads.AdSize

/** Banner sizes. */
object AdSizes {
    /** The anchored adaptive banner size for [widthDp] in the current orientation. */
    fun currentOrientationAnchoredSize(context: Context, widthDp: Int): AdSize =
        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthDp)
}
