package colors

import android.content.Context

/** The color [colorRes] as [context]'s theme resolves it (theme-dependent color lists included). */
fun resolveColorAtTheme(context: Context, colorRes: Int): Int =
    context.resources.getColor(colorRes, context.theme)
