// Stands in for the renamed Play Billing QueryProductDetailsParams builder (app.productlist.ProductListBuilder).
package app.productlist

import com.android.billingclient.api.QueryProductDetailsParams

class ProductListBuilder(val kind: Int) {
    private val products = ArrayList<QueryProductDetailsParams.Product>()

    /** Takes the products to query (built by QueryProductBuilder); other elements are rejected. */
    fun setProductList(list: List<*>): ProductListBuilder {
        products.clear()
        for (item in list) products.add(item as QueryProductDetailsParams.Product)
        return this
    }

    fun build(): QueryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(products).build()
}
