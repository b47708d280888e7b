package app.billing

/**
 * The party a purchase query or acknowledgement is made for. The purchase state itself goes to
 * PurchaseManager and SubscriptionChecker, so the listener has no callback of its own.
 */
interface PurchaseResultListener
