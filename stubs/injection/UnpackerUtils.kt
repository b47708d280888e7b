// Stands in for the parameter checks of Ktor's module loader (renamed injection.UnpackerUtils): which parameters of a module
// function take the environment or the application.
package injection

import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationEnvironment
import kotlin.reflect.KClass
import reflection.FunctionRef

object UnpackerUtils {
    @JvmField
    val environmentType: KClass<*> = ApplicationEnvironment::class

    @JvmField
    val applicationClass: Class<*> = Application::class.java

    /** Whether the parameter's class is type or a subtype of it. */
    @JvmStatic
    fun isParameterOfType(p: FunctionRef.Param, type: KClass<*>): Boolean {
        val classifier = p.type().classifier as? KClass<*> ?: return false
        return type.java.isAssignableFrom(classifier.java)
    }

    /** Whether the parameter takes the application. */
    @JvmStatic
    fun isContext(p: FunctionRef.Param): Boolean = isParameterOfType(p, Application::class)
}
