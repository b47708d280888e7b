package datastore

/** The file producer of the preferences DataStore (DispatchFunction kind 5: "user_settings" in the app's files). */
typealias FileProducer = app.dispatch3.DispatchFunction
