/*
 * Fans each lookup out over an ordered list of child scopes and visits them in list order. The
 * record methods pass the caller's result collection down, so every child appends to the same
 * buffer. The name getters build a new list and merge each child's names into it through
 * PreferencesException.addAll. Every child is cast to CompositeScope before the call, so an entry
 * of any other CallbackEntry type throws ClassCastException. With an empty list the record methods
 * leave the result untouched and the getters return an empty list.
 */
package app.scope

import descriptors.OwnerDescriptor
import filters.DescriptorKindFilter
import lists.FixedList
import lists.PreferencesException
import naming.Name
import results.ResultBuffer
import state.NetworkState

class CompositeScope(inner: FixedList) : CallbackEntry {
    /**
     * Stored through the List view, so iteration order follows the FixedList as given.
     */
    private val scopes: List<CallbackEntry> = inner

    fun recordClassifiers(context: NetworkState, thisDescriptor: DescriptorKindFilter, result: ArrayList<Any>) {
        scopes.forEach { scope ->
            (scope as CompositeScope).recordClassifiers(context, thisDescriptor, result)
        }
    }

    fun recordFunctions(context: NetworkState, thisDescriptor: DescriptorKindFilter, name: Name, result: ArrayList<Any>) {
        scopes.forEach { scope ->
            (scope as CompositeScope).recordFunctions(context, thisDescriptor, name, result)
        }
    }

    fun recordProperties(
        context: NetworkState,
        thisDescriptor: DescriptorKindFilter,
        name: Name,
        result: ResultBuffer,
    ) {
        scopes.forEach { scope ->
            (scope as CompositeScope).recordProperties(context, thisDescriptor, name, result)
        }
    }

    fun recordNestedClasses(context: NetworkState, thisDescriptor: OwnerDescriptor, name: Name, result: ArrayList<Any>) {
        scopes.forEach { scope ->
            (scope as CompositeScope).recordNestedClasses(context, thisDescriptor, name, result)
        }
    }

    /**
     * Each getter returns a new list on every call, so the caller owns it and later calls leave it
     * unchanged.
     */
    fun getClassifierNames(context: NetworkState, thisDescriptor: DescriptorKindFilter): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        scopes.forEach { scope ->
            PreferencesException.addAll((scope as CompositeScope).getClassifierNames(context, thisDescriptor), result)
        }
        return result
    }

    fun getFunctionNames(context: NetworkState, thisDescriptor: DescriptorKindFilter): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        scopes.forEach { scope ->
            PreferencesException.addAll((scope as CompositeScope).getFunctionNames(context, thisDescriptor), result)
        }
        return result
    }

    fun getPropertyNames(context: NetworkState, thisDescriptor: OwnerDescriptor): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        scopes.forEach { scope ->
            PreferencesException.addAll((scope as CompositeScope).getPropertyNames(context, thisDescriptor), result)
        }
        return result
    }
}
