/*
 * A MigrationResult that carries the Throwable passed in as readException.
 */
package app.dispatch3

class ReadExceptionState(val readException: Throwable) : MigrationResult()
