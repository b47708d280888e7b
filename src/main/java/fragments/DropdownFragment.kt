package fragments

/** The mirroring hub's "Brands" tab, as the list's pick action (DispatchingLambda kind 4) names it. */
typealias DropdownFragment = app.selvirel.detail.SelviRelDetailFragment
