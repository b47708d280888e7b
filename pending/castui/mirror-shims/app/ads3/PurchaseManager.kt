package app.ads3
// MIRROR-ONLY SHIM (castui)
object PurchaseManager { fun initialize() {} }
