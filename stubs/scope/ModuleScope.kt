// Stands in for a renamed Koin internal: a Koin scope (served org.koin.core.scope.Scope).
package scope

typealias ModuleScope = org.koin.core.scope.Scope
