package app.util

import android.view.LayoutInflater
import android.view.ViewGroup
import viewbinding.ViewBinding

/** A binding inflater for fragments: (inflater, parent, attach to parent) -> binding. */
interface InflaterFunction3 : inflate.InflaterFunction3<LayoutInflater, ViewGroup?, Boolean, ViewBinding>
