// Stands in for kotlin-reflect's SyntheticJavaPartsProvider under its renamed name (app.scope.CallbackEntry): a source
// of generated members for Java classes, here only as the type composite providers are lists of.
package app.scope

interface CallbackEntry
