// Stands in for Ktor CIO's renamed engine configuration (U9.c_2): `a` is the connection idle timeout in seconds.
package U9

/** The CIO engine settings the app sets before the server is built. */
class c_2 {
    /** Seconds an idle connection stays open (CIO's default is 45). */
    @JvmField
    var a: Int = 45
}
