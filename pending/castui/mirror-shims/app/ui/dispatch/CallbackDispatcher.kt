package app.ui.dispatch
// MIRROR-ONLY SHIM (castui): kind 11 of the real CallbackDispatcher.
class CallbackDispatcher(@JvmField val lambdaId: Int, @JvmField val capturedComponent: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val isMuted = p1 as Boolean
        (capturedComponent as app.cast.CastViewModel).device?.volumeControl?.setMute(isMuted, null)
        return Unit
    }
}
