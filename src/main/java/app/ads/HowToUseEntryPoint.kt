package app.ads

/** The feature screens' interstitial holder: [app.ads3.HowToUseEntryPoint]. */
typealias HowToUseEntryPoint = app.ads3.HowToUseEntryPoint
