// Stands in for AndroidX DataStore's Preferences.Key (renamed preferences.PreferenceKey): a typed key, equal to any other key of the same name.
package preferences

class PreferenceKey<T>(val name: String) {
    override fun equals(other: Any?): Boolean = other is PreferenceKey<*> && other.name == name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name
}
