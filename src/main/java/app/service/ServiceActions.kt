package app.service

import android.os.Parcel
import android.os.Parcelable

/*
 * The commands the screens and the notification send to the mirroring service (AppService). Each
 * is one shared object; on a Parcel it is one int, read back as the object by its creator.
 */

/** The app was opened. */
object StartScreen : ServiceIntent() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
    @JvmField val CREATOR: Parcelable.Creator<StartScreen> = ObjectCreator(StartScreen)
}

/** The home screen was shown. */
object HomeScreen : ServiceIntent() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
    @JvmField val CREATOR: Parcelable.Creator<HomeScreen> = ObjectCreator(HomeScreen)
}

/** The settings screen was shown. */
object SettingsScreen : ServiceIntent() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
    @JvmField val CREATOR: Parcelable.Creator<SettingsScreen> = ObjectCreator(SettingsScreen)
}

/** The about screen was shown. */
object AboutScreen : ServiceIntent() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
    @JvmField val CREATOR: Parcelable.Creator<AboutScreen> = ObjectCreator(AboutScreen)
}

/** The premium screen was shown. */
object PremiumScreen : ServiceIntent() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
    @JvmField val CREATOR: Parcelable.Creator<PremiumScreen> = ObjectCreator(PremiumScreen)
}

/** Start mirroring: the service starts its server and asks a mirroring screen for capture consent. */
object BrowserStartAction : ServiceIntent() {
    /** The command itself, as the screens send it: `BrowserStartAction.action.send(context)`. */
    val action: ServiceIntent
        get() = this

    /** Sends the start command to the service. */
    fun launch(context: android.content.Context) = send(context)

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
    @JvmField val CREATOR: Parcelable.Creator<BrowserStartAction> = ObjectCreator(BrowserStartAction)
}

/** Stop mirroring: the service ends the capture and the server and leaves the foreground. */
object BrowserStopAction : ServiceIntent() {
    val action: ServiceIntent
        get() = this

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
    @JvmField val CREATOR: Parcelable.Creator<BrowserStopAction> = ObjectCreator(BrowserStopAction)
}

/**
 * Put on a mirroring screen's intent by the notification: the screen asks for capture consent when
 * the service waits for it.
 */
object ScreenRequest : ServiceIntent() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
    @JvmField val CREATOR: Parcelable.Creator<ScreenRequest> = ObjectCreator(ScreenRequest)
}

/** The mirroring notification's stop action. */
object FaqEntryPoint : ServiceIntent() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
    @JvmField val CREATOR: Parcelable.Creator<FaqEntryPoint> = ObjectCreator(FaqEntryPoint)
}

/** The waiting notification's action: ends the waiting mirroring session. */
object MediaItemClick : ServiceIntent() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
    @JvmField val CREATOR: Parcelable.Creator<MediaItemClick> = ObjectCreator(MediaItemClick)
}

/** Reads back a command written as one int: the shared object. */
class ObjectCreator<T : ServiceIntent>(private val instance: T) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T {
        source.readInt()
        return instance
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> =
        java.lang.reflect.Array.newInstance(instance.javaClass, size) as Array<T?>
}
