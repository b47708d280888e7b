package app.nordelio

import androidx.lifecycle.MutableLiveData

/**
 * Whether the device has a network connection, as the default-network callback
 * (NetworkStateCallback) last reported it. The screens read it under several names; all are the
 * same LiveData.
 */
object ConnectionState {
    @JvmStatic
    val liveData = MutableLiveData<Boolean>()

    @JvmStatic
    val connected: MutableLiveData<Boolean> get() = liveData

    @JvmStatic
    val isConnected: MutableLiveData<Boolean> get() = liveData

    @JvmStatic
    val isConnectedLive: MutableLiveData<Boolean> get() = liveData

    @JvmStatic
    val state: MutableLiveData<Boolean> get() = liveData
}
