// Stands in for androidx.core's ResourcesCompat under the renamed name res.ResourcesHelper: getDrawable(resources, id, theme).
package res

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

object ResourcesHelper {
    @JvmStatic
    fun getDrawable(resources: Resources, id: Int, theme: Resources.Theme?): Drawable? = ResourcesCompat.getDrawable(resources, id, theme)
}
