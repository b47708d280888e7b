package app.selvirel.detail

/** The second list's status row: the same two-line row and colours as [ProductViewHolder]. */
typealias SecondaryProductViewHolder = ProductViewHolder
