package bindings

/** The brand picker's binding, as the list's pick action (DispatchingLambda kind 4) names it. */
typealias DropdownBinding = app.databinding.BrandSelectBinding
