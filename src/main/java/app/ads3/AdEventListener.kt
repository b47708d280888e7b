package app.ads3

/** Told what happens to a collapsible banner; a failed load carries the error message. */
interface AdEventListener {
    fun onAdLoaded()

    fun onAdFailedToLoad(error: String)

    fun onAdClicked()

    fun onAdImpression()

    fun onAdClosed()

    fun onAdOpened()
}
