// Stands in for Koin's ParametersHolder under a renamed package (parameters.ParametersHolder): the served class.
package parameters

typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
