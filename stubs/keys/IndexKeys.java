// Stands in for Koin's renamed definition-key helper (keys.IndexKeys): the mapping key of a type in a scope (served Koin).
package keys;

import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.qualifier.Qualifier;

public final class IndexKeys {
    private IndexKeys() {}

    public static String indexKey(KClass<?> clazz, Qualifier typeQualifier, Qualifier scopeQualifier) {
        return BeanDefinitionKt.indexKey(clazz, typeQualifier, scopeQualifier);
    }
}
