/*
 * Provides Kotlin property delegates for settings kept in a PreferenceStore, plus the default
 * night mode. A PreferenceProperty holds a key, a default and a typed getter and setter pair.
 * Every read or write of the delegated property calls that pair with the store. The paired objects
 * below adapt the store's get and put calls for Boolean, Int, Long, Float and String. Each setter
 * opens its own edit and ends it with apply().
 */
package app.settings

import android.os.Build
import app.prefs.PreferenceStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Night mode when none is stored: follow the system (-1) from Android 10, else follow battery
 * saver (3).
 */
val NightModeDefault: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) -1 else 3

/** A setting kept under [key] in [preferences]; reads fall back to [defaultValue]. */
class PreferenceProperty<T>(
    private val preferences: PreferenceStore,
    private val key: String,
    private val defaultValue: T,
    private val getter: (PreferenceStore, String, T) -> T,
    private val setter: (PreferenceStore, String, T) -> Unit
) : ReadWriteProperty<Any?, T> {
    /**
     * Nothing is cached, so each read goes to the store, and a value written elsewhere under the
     * same key shows on the next read.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = getter(preferences, key, defaultValue)

    /**
     * thisRef and property are ignored and the key comes from the constructor, so two properties
     * built with one key share a value.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = setter(preferences, key, value)
}

/**
 * The getter returns the stored value, or the default the PreferenceProperty passes in when the
 * key is absent.
 */
object BooleanGetter : (PreferenceStore, String, Boolean) -> Boolean {
    override fun invoke(p: PreferenceStore, key: String, default: Boolean) = p.getBoolean(key, default)
}

object BooleanSetter : (PreferenceStore, String, Boolean) -> Unit {
    override fun invoke(p: PreferenceStore, key: String, value: Boolean) = p.edit().putBoolean(key, value).apply()
}

object IntGetter : (PreferenceStore, String, Int) -> Int {
    override fun invoke(p: PreferenceStore, key: String, default: Int) = p.getInt(key, default)
}

object IntSetter : (PreferenceStore, String, Int) -> Unit {
    override fun invoke(p: PreferenceStore, key: String, value: Int) = p.edit().putInt(key, value).apply()
}

object LongGetter : (PreferenceStore, String, Long) -> Long {
    override fun invoke(p: PreferenceStore, key: String, default: Long) = p.getLong(key, default)
}

object LongSetter : (PreferenceStore, String, Long) -> Unit {
    override fun invoke(p: PreferenceStore, key: String, value: Long) = p.edit().putLong(key, value).apply()
}

object FloatGetter : (PreferenceStore, String, Float) -> Float {
    override fun invoke(p: PreferenceStore, key: String, default: Float) = p.getFloat(key, default)
}

object FloatSetter : (PreferenceStore, String, Float) -> Unit {
    override fun invoke(p: PreferenceStore, key: String, value: Float) = p.edit().putFloat(key, value).apply()
}

object StringGetter : (PreferenceStore, String, String) -> String {
    /**
     * A null from the store falls back to the default, so this getter never returns null.
     */
    override fun invoke(p: PreferenceStore, key: String, default: String) = p.getString(key, default) ?: default
}

object StringSetter : (PreferenceStore, String, String) -> Unit {
    override fun invoke(p: PreferenceStore, key: String, value: String) = p.edit().putString(key, value).apply()
}
