// Stands in for media3's renamed annotation span (app.text.FamilySpan): a text attached over a range, with its
// position code.
package app.text

class FamilySpan(@JvmField val family: String, @JvmField val size: Int) {
    companion object {
        const val KEY_FAMILY = "family"
        const val KEY_SIZE = "size"
    }
}
