package app.dispatch3
// MIRROR-ONLY SHIM (castui): kind 7 of the real DispatchFunction, to check the casting files.
class DispatchFunction(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        val controller = target as app.cast.CastViewModel
        val session = controller.launchSession ?: return Unit
        controller.device?.mediaPlayer?.closeMedia(session, null)
        return Unit
    }
}
