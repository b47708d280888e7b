// Stands in for Koin's BeanDefinition constructor as the code calls it (scope, type, definition, secondary types): a
// singleton definition without qualifier (served Koin).
package definition

import org.koin.core.definition.Kind
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

fun BeanDefinition(
    scopeQualifier: Qualifier,
    primaryType: KClass<*>,
    definition: Function2<Any?, Any?, Any>,
    secondaryTypes: List<KClass<*>>
): org.koin.core.definition.BeanDefinition<Any> =
    org.koin.core.definition.BeanDefinition(scopeQualifier, primaryType, null, definition, Kind.Singleton, secondaryTypes)
