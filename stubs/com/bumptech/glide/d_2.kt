// Stand-in for the renamed com.bumptech.glide.d_2: its p(root, id) is ViewBindings.findChildViewById.
package com.bumptech.glide

import android.view.View
import androidx.viewbinding.ViewBindings

object d_2 {
    /** The descendant of root with the given id, or null. */
    @JvmStatic
    fun p(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)

    /** The same lookup, typed by the caller: d_2.p<TextView?>(root, id). */
    @JvmStatic
    @JvmName("pTyped")
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> p(root: View, id: Int): T = ViewBindings.findChildViewById<View>(root, id) as T
}
