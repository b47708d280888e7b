/*
 * Every method passes its arguments straight to AndroidX ContextCompat and adds no caching or
 * fallback, and @JvmStatic lets Java call each one as a plain static method. resolveColor and
 * resolve both end in getColor, and colorStateListOf ends in getColorStateList, so each group
 * returns the same value for the same arguments.
 */
package compat

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Context helpers: colors and color state lists resolved against the context's theme, typed
 * system services, and permission state.
 */
object ColorResolver {
    /**
     * ContextCompat uses the Context call on API 23 and later and the older Resources call before
     * that.
     */
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun resolveColor(context: Context, colorRes: Int): Int = getColor(context, colorRes)

    @JvmStatic
    fun resolve(context: Context, colorRes: Int): Int = getColor(context, colorRes)

    /**
     * Null when the context offers no service of the given class.
     */
    @JvmStatic
    fun <T : Any> getSystemService(context: Context, serviceClass: Class<T>): T? =
        ContextCompat.getSystemService(context, serviceClass)

    @JvmStatic
    fun getColorStateList(context: Context, colorRes: Int): ColorStateList? =
        ContextCompat.getColorStateList(context, colorRes)

    @JvmStatic
    fun colorStateListOf(context: Context, colorRes: Int): ColorStateList? = getColorStateList(context, colorRes)

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    @JvmStatic
    fun checkPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)

    @JvmStatic
    fun getDrawable(context: Context, drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)
}
