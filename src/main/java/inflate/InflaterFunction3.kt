package inflate

/** Builds a view binding: (inflater, parent, attach to parent) -> binding. */
interface InflaterFunction3<in P1, in P2, in P3, out R> : (P1, P2, P3) -> R
