/*
 * Holds an ordered mutable list of values and prints it after the class name.
 */
package parameters

import app.util.ListUtils

class DefinitionParameters {


    val values: MutableList<Any?> = ArrayList()

    override fun toString(): String {

        return "DefinitionParameters${ListUtils.formatList(values)}"

    }

}
