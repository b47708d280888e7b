/*
 * Sorts values with one comparator class that switches on mode, from 0 through 23 plus a fallback.
 * Each mode casts both arguments to its own type, so an argument of the wrong type fails at the
 * cast with ClassCastException. Modes 0, 4 and 13 hand off to compareViews, which switches on mode
 * again to choose depth, then pin state and position, then top edge.
 */
package app.sorting

import android.os.Message
import android.view.View
import androidx.recyclerview.widget.B_2
import androidx.recyclerview.widget.q_2
import app.errors.ErrorCodeOrder
import app.naming.NameResolver
import app.reflect.NamedMember
import app.view.MiraCastDetailEntryPoint
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.nio.ByteBuffer

/**
 * A [Comparator] whose ordering is selected by [mode].
 */
class ViewAndItemComparator(@JvmField val mode: Int) : Comparator<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any, b: Any): Int {
        return when (mode) {
            0 -> compareViews(a as View, b as View)
            // Ascending by field a, taken as the difference of the two values.
            1 -> (a as q_2).a - (b as q_2).a
            2 -> {
                val ca = a as B_2
                val cb = b as B_2
                // An entry whose d is null sorts last; then true a comes first, then larger b
                // first, then smaller c first.
                when {
                    (ca.d == null) != (cb.d == null) -> if (ca.d == null) 1 else -1
                    ca.a != cb.a -> if (ca.a) -1 else 1
                    else -> {
                        val byParams = cb.b - ca.b
                        if (byParams != 0) byParams else ca.c - cb.c
                    }
                }
            }
            3 -> (a as f2.PositionedItem).position - (b as f2.PositionedItem).position
            4 -> compareViews(a as View, b as View)
            5 -> (a as q3.KeyedEntry).key.compareTo((b as q3.KeyedEntry).key)
            // compareValues puts a null key before any key that is not null.
            6 -> compareValues((a as v4.ListEntry).key, (b as v4.ListEntry).key)
            7 -> compareValues((a as v4.ListItem).key, (b as v4.ListItem).key)
            8 -> compareValues(
                w4.ErrorReport.sortKey((a as v4.ListRecord).payload),
                w4.ErrorReport.sortKey((b as v4.ListRecord).payload)
            )
            9 -> {
                val ba = w4.ErrorReport.sortKey((a as v4.ListRecord).payload)
                val bb = w4.ErrorReport.sortKey((b as v4.ListRecord).payload)
                compareValues(ba, bb)
            }
            10 -> compareValues((a as Pair<*, *>).first as Long?, (b as Pair<*, *>).first as Long?)
            // Sorts by position in ErrorCodeOrder.codes. A string that is not in the list gets
            // index -1, so it sorts before every listed string.
            11 -> ErrorCodeOrder.codes.indexOf(a as String) - ErrorCodeOrder.codes.indexOf(b as String)
            12 -> (a as Long).compareTo(b as Long)
            13 -> compareViews(a as View, b as View)
            14 -> compareValues((a as Message).`when`, (b as Message).`when`)
            15 -> (a as Comparable<Any?>).compareTo(b)
            16 -> {
                val ia = a as InetAddress
                val ib = b as InetAddress
                // IPv4 addresses come before IPv6 addresses. Two addresses of the same family
                // compare equal, so a stable sort keeps their order.
                when {
                    ia is Inet4Address && ib is Inet4Address -> 0
                    ia is Inet6Address && ib is Inet6Address -> 0
                    ia is Inet4Address && ib is Inet6Address -> -1
                    else -> 1
                }
            }
            17 -> {
                val aa = a as ByteBuffer
                val ba = b as ByteBuffer
                // Smaller capacity comes first: capacities 8 and 16 give -1.
                when {
                    aa.capacity() == ba.capacity() -> 0
                    aa.capacity() > ba.capacity() -> 1
                    else -> -1
                }
            }
            18 -> {
                // Fewer slashes come first: "a/b" has 1 and "a/b/c" has 2, so "a/b" sorts first.
                val da = (a as String).count { ch -> ch == '/' }
                val db = (b as String).count { ch -> ch == '/' }
                compareValues(da, db)
            }
            // The arguments are swapped, so constructors with more parameters come first.
            19 -> compareValues(
                (b as Constructor<*>).parameterTypes.size,
                (a as Constructor<*>).parameterTypes.size
            )
            20 -> compareValues((a as Method).name, (b as Method).name)
            21 -> compareValues((a as NamedMember).name, (b as NamedMember).name)
            22 -> compareValues(
                NameResolver.resolve(a as db.Element).text(),
                NameResolver.resolve(b as db.Element).text()
            )
            23 -> compareValues(
                NameResolver.resolve(a as db.Element).text(),
                NameResolver.resolve(b as db.Element).text()
            )
            else -> {
                val sa = a as String
                val sb = b as String
                // Characters before index 4 are skipped, and from there the first differing
                // character decides. For example, "abcdX" against "wxyzY" gives -1 at index 4. If
                // every compared character matches, the shorter string comes first.
                var i = 4
                val n = minOf(sa.length, sb.length)
                while (i < n) {
                    val ca = sa[i]
                    val cb = sb[i]
                    if (ca != cb) return if (ca.compareTo(cb) < 0) -1 else 1
                    i++
                }
                sa.length.compareTo(sb.length)
            }
        }
    }

    /**
     * Switches on the same mode as compare, so only modes 0 and 4 get their own rule here. Every
     * other mode, including 13, sorts by top edge, ascending.
     */
    fun compareViews(va: View, vb: View): Int = when (mode) {
        0 -> {
            // Views with the greater depth come first.
            val za = MiraCastDetailEntryPoint.viewDepth(va)
            val zb = MiraCastDetailEntryPoint.viewDepth(vb)
            if (za > zb) -1 else if (za < zb) 1 else 0
        }
        4 -> {
            val pa = va.layoutParams as f2.ChildLayoutParams
            val pb = vb.layoutParams as f2.ChildLayoutParams
            when {
                // Unpinned views come before pinned ones, and views with the same pin state sort
                // by smaller position first.
                pa.pinned != pb.pinned -> if (pa.pinned) 1 else -1
                else -> pa.position - pb.position
            }
        }
        else -> va.top - vb.top
    }
}
