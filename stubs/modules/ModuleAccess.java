// Stands in for the Koin Module members the code calls that Kotlin callers outside Koin cannot reach (published for
// Koin's inline DSL): index a definition, queue it for creation at start, map it under a key, the created-at-start flag.
package modules;

import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;

public final class ModuleAccess {
    private ModuleAccess() {}

    public static void indexPrimaryType(org.koin.core.module.Module module, InstanceFactory<?> factory) {
        module.indexPrimaryType(factory);
    }

    public static void prepareForCreationAtStart(org.koin.core.module.Module module, SingleInstanceFactory<?> factory) {
        module.prepareForCreationAtStart(factory);
    }

    public static void saveMapping(org.koin.core.module.Module module, String mapping, InstanceFactory<?> factory) {
        module.saveMapping(mapping, factory);
    }

    public static boolean createdAtStart(org.koin.core.module.Module module) {
        return module.get_createdAtStart();
    }
}
