package purchase

import app.billing.PurchaseResultListener

/**
 * The listener the launcher's purchase query is made for (LauncherActivity.queryPurchases). The
 * answers are applied by PurchaseListener to the purchase state.
 */
class PurchaseCallback : PurchaseResultListener
