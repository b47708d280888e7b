// Stands in for the renamed Play Billing QueryPurchasesParams builder (app.core.QueryPurchasesParamsBuilder).
package app.core

/** Builds the product type ("subs" or "inapp") of a purchases query. */
class QueryPurchasesParamsBuilder(val kind: Int) {
    var productType: String? = null

    fun build(): Params {
        val type = productType ?: throw IllegalArgumentException("Product type must be set")
        return Params(type)
    }

    class Params(val productType: String)
}
