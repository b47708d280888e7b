// Stands in for a renamed Koin internal: an instance shared by every request for its definition.
package instances

class SharedInstance(@JvmField val value: Any?)
