// Stands in for androidx.fragment's TransitionEffect (renamed o_2): the infos it covers, whether it is a pop (o) and the shared-element names it maps (n).
package androidx.fragment.app

class o_2(
    @JvmField val c: List<p_2>,
    @JvmField val o: Boolean,
    @JvmField val n: Map<String, String> = emptyMap()
)
