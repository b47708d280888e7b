package app.ui.listeners

/** The app's Parcelable creator, chosen by type. */
typealias ParcelableCreator = app.parcel.ParcelableCreator
