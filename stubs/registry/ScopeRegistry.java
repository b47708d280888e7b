// Stands in for Koin's ScopeRegistry under its renamed name: the root scope's qualifier (served Koin).
package registry;

import org.koin.core.qualifier.Qualifier;

public final class ScopeRegistry {
    private ScopeRegistry() {}

    public static final Qualifier rootScopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();

    /** The root scope (DataHolder's Koin role creates eager instances in it). */
    public org.koin.core.scope.Scope rootScope;

    public ScopeRegistry(org.koin.core.scope.Scope rootScope) {
        this.rootScope = rootScope;
    }
}
