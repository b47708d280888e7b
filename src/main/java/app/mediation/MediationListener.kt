package app.mediation

/** Told when a mediated full-screen ad is shown and dismissed. */
interface MediationListener {
    fun onShown()

    fun onDismissed()
}
