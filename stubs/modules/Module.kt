// Stands in for Koin's Module under its renamed name (served org.koin.core.module.Module).
package modules

typealias Module = org.koin.core.module.Module
