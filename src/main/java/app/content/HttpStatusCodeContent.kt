/*
 * Content that holds one value, returns it from c() and shows it in toString.
 */
package app.content

import K9.y_2
import N9.e_2

class HttpStatusCodeContent(private val value: y_2) : e_2() {

    override fun c(): y_2 {
        return value
    }

    override fun toString(): String {
        return "HttpStatusCodeContent($value)"
    }
}
