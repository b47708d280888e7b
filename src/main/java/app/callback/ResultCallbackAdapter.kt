package app.callback

import app.cast.CastViewModel
import app.cast.ConnectionStatus
import castframework.ConnectListener

/**
 * Cast state listener registered on the CastContext. Kind 27 serves a CastViewModel: when a Cast
 * session connects (4) its session and media client are kept on the view model; when it is no
 * longer connected (2) they are cleared.
 */
class ResultCallbackAdapter(private val kind: Int, private val target: Any?) : ConnectListener {
    override fun onConnectionState(state: Int) {
        if (kind != 27) return
        val viewModel = target as CastViewModel
        when (state) {
            4 -> {
                val session = q6.a_2.b().sessionManager.currentCastSession() as q6.c_2?
                viewModel.castSession.x0(session)
                viewModel.activeSession.x0(session?.i)
                viewModel.setStatus(ConnectionStatus.CONNECTED)
            }
            2 -> {
                viewModel.castSession.x0(null)
                viewModel.activeSession.x0(null)
            }
        }
    }
}
