// Stands in for media3's renamed span bundler (app.text.SpanKeys): one span of a text saved as a bundle with its
// range, flags, type code and extras.
package app.text

import android.os.Bundle
import android.text.Spanned

object SpanKeys {
    const val START = "start"
    const val END = "end"
    const val FLAGS = "flags"
    const val TYPE = "type"
    const val EXTRAS = "extras"

    @JvmStatic
    fun bundleSpan(text: Spanned, span: Any, type: Int, extras: Bundle?): Bundle {
        val bundle = Bundle()
        bundle.putInt(START, text.getSpanStart(span))
        bundle.putInt(END, text.getSpanEnd(span))
        bundle.putInt(FLAGS, text.getSpanFlags(span))
        bundle.putInt(TYPE, type)
        if (extras != null) bundle.putBundle(EXTRAS, extras)
        return bundle
    }
}
