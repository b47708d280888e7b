// Stands in for a renamed value holder (app.model.Holder): one held value.
package app.model

class Holder(@JvmField val value: Any?)
