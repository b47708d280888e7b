// Stands in for Koin's Scope under a renamed package (scopes.Scope): the served class.
package scopes

typealias Scope = org.koin.core.scope.Scope
