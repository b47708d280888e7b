// Stands in for androidx.fragment's SpecialEffectsInfo (renamed p_2): the operation an effect belongs to.
package androidx.fragment.app

open class p_2(@JvmField val d: y0_2)
