package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cast.ConnectState

/**
 * The mirroring screen's state shared by the activity and its tabs: the last message of the
 * mirroring service. The screens write it as [messages] or [connectState]; both are one value.
 */
class MirrorViewModel : ViewModel() {
    val connectState = MutableLiveData<ConnectState>()

    val messages: MutableLiveData<ConnectState>
        get() = connectState
}
