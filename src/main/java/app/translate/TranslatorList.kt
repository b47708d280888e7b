/*
 * Wraps a read-only view of translator objects, which defaults to a new empty ArrayList.
 */
package app.translate

class TranslatorList(val translators: List<Any> = java.util.ArrayList())
