// Stands in for Koin's logger Level under a renamed package (logging.Level): the served enum.
package logging

typealias Level = org.koin.core.logger.Level
