// Stands in for the renamed Play Billing QueryProductDetailsParams.Product builder (app.products.QueryProductBuilder).
package app.products

import com.android.billingclient.api.QueryProductDetailsParams

/**
 * Builds a Play Billing product query entry, passing on only the id and type that were set.
 */
class QueryProductBuilder {
    var productId: String? = null
    var productType: String? = null

    fun build(): QueryProductDetailsParams.Product {
        val builder = QueryProductDetailsParams.Product.newBuilder()
        productId?.let { builder.setProductId(it) }
        productType?.let { builder.setProductType(it) }
        return builder.build()
    }
}
