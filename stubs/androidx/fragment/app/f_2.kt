// Stands in for androidx.fragment's renamed special effect (f_2): the info of the operation it runs for.
package androidx.fragment.app

class f_2(@JvmField val c: p_2) {
    init {
        c.d.effects.add(this)
    }
}
