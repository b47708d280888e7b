package app.ads.loading

/** Base of the app's load callbacks that take the loaded ad untyped and cast it themselves. */
abstract class LoadCallback(kind: Int) : AdLoadCallbackBase<Any?>(kind)
