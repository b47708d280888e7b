// Stands in for Koin's Scope under its renamed name (served org.koin.core.scope.Scope).
package injection

typealias Scope = org.koin.core.scope.Scope
