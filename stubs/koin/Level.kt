// Stands in for Koin's logger Level (renamed koin.Level): the served enum.
package koin

typealias Level = org.koin.core.logger.Level
