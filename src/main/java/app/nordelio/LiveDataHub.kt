package app.nordelio

import androidx.lifecycle.MutableLiveData

/**
 * Network state for the casting and discovery screens, posted by MultiNetworkCallback: whether a
 * network is up (isWifiConnected, set for Wi-Fi and mobile data alike), whether it is Wi-Fi
 * (isWifi) and whether it is mobile data (isData). The screens observe these under the other names
 * below.
 */
object LiveDataHub {
    @JvmStatic
    val isWifiConnected = MutableLiveData<Boolean>()

    @JvmStatic
    val isWifi = MutableLiveData<Boolean>()

    @JvmStatic
    val isData = MutableLiveData<Boolean>()

    /** Wi-Fi up or lost. */
    @JvmStatic
    val networkState: MutableLiveData<Boolean> get() = isWifi

    @JvmStatic
    val connectionLiveData: MutableLiveData<Boolean> get() = isWifi

    @JvmStatic
    val castEvents: MutableLiveData<Boolean> get() = isWifi

    /** Mobile data up or lost. */
    @JvmStatic
    val mobileDataState: MutableLiveData<Boolean> get() = isData

    @JvmStatic
    val statusLiveData: MutableLiveData<Boolean> get() = isData

    @JvmStatic
    val statusEvents: MutableLiveData<Boolean> get() = isData

    /** Any network up or lost. */
    @JvmStatic
    val networkStatus: MutableLiveData<Boolean> get() = isWifiConnected

    @JvmStatic
    val deviceEvents: MutableLiveData<Boolean> get() = isWifiConnected

    @JvmStatic
    val state: MutableLiveData<Boolean> get() = isWifiConnected
}
