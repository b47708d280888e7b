// Stands in for a renamed Koin internal (scope.Scope): the served org.koin.core.scope.Scope.
package scope

typealias Scope = org.koin.core.scope.Scope
