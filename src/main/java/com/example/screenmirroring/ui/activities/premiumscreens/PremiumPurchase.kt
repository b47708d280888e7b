package com.example.screenmirroring.ui.activities.premiumscreens

import android.app.Activity
import app.ads3.PurchaseManager
import com.revenuecat.purchases.models.StoreProduct

/** Buys [product] through RevenueCat for this premium screen (see PurchaseManager.purchase). */
fun Activity.purchase(product: StoreProduct) {
    PurchaseManager.purchase(this, product)
}
