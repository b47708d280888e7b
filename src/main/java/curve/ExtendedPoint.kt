// Stands in for a renamed Tink Ed25519 internal (curve.ExtendedPoint): a point as projective X, Y, Z (a kind-2
// DataHolder) plus the extended coordinate T. Lives here because it names the app's DataHolder.
package curve

import app.crashlytics.net.DataHolder

class ExtendedPoint(@JvmField val xyz: DataHolder, @JvmField val t: LongArray)
