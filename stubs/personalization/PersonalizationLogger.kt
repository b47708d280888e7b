// Stands in for Firebase Remote Config's renamed Personalization logger (personalization.PersonalizationLogger): its analytics provider (e) and the choices already logged (d).
package personalization

class PersonalizationLogger(analyticsProvider: Any?) {
    class State(@JvmField val e: Any?, @JvmField val d: MutableMap<Any?, Any?>)

    @JvmField val analyticsState = State(analyticsProvider, java.util.Collections.synchronizedMap(HashMap()))
}
