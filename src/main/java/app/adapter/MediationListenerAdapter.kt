package app.adapter

/** The mediation listener the app-open callback reports to: [app.mediation.MediationListener]. */
typealias MediationListenerAdapter = app.mediation.MediationListener
