// Stands in for emoji2's renamed background font loader (app.tasks.EmojiFontLoader): the context the font config is looked up with.
package app.tasks

import android.content.Context

class EmojiFontLoader(context: Context) {
    @JvmField val context: Context = context.applicationContext
}
