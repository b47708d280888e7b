// Stands in for renamed binary-preferences defaults: the default converter and key mapper.
package prefdefaults

import converters.ValueConverter
import mappers.ValueMapper

object DefaultConverters {
    @JvmStatic
    val converter: ValueConverter = ValueConverter(0)
}

object DefaultMappers {
    @JvmStatic
    val mapper: ValueMapper = ValueMapper(0)
}
