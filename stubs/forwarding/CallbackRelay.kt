// Stands in for Retrofit's renamed executor callback (forwarding.CallbackRelay): the call whose results it hands on.
package forwarding

class CallbackRelay(@JvmField val call: Any?)
