/*
 * A MigrationResult that carries the Throwable passed in as finalException.
 */
package app.dispatch3

class FinalExceptionState(val finalException: Throwable) : MigrationResult()
