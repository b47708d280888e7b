package app.widget

/** Ties a widget's pending work to the [host] that runs it. */
class WidgetController(val host: Any)
