// Stands in for kotlin-reflect's selectMostSpecificInEachOverridableGroup (renamed resolution.selectMostSpecific): of each group
// of members that override one another, only the most specific stay; items that are not members stay as they are.
package resolution

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtilsKt

fun <H : Any> Collection<H>.selectMostSpecific(descriptorOf: (H) -> Any?): Collection<H> {
    if (size <= 1) return this
    val (callables, others) = partition { descriptorOf(it) is CallableDescriptor }
    val selected = OverridingUtilsKt.selectMostSpecificInEachOverridableGroup(callables) { descriptorOf(it) as CallableDescriptor }
    return selected + others.distinct()
}
