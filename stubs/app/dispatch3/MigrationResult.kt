// Stands in for AndroidX DataStore's internal State (renamed app.dispatch3.MigrationResult): the base of the states a store's data can be in.
package app.dispatch3

abstract class MigrationResult
