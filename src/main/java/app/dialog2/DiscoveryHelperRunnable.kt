package app.dialog2

/** The no-device sheet's show (1) / dismiss (0) task, as the casting discovery names it. */
typealias DiscoveryHelperRunnable = ToggleDialogTask
