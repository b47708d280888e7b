package app.selvirel.detail

import app.nordelio.CastUtils
import compat.ColorResolver

/**
 * The brand screen's arrow-icon tint, resolved on first use: the dark-theme colour while the cast
 * dialog theme is pending, the light one otherwise (kind 1 the free look, 3 the premium look).
 */
class DetailLazyInitializer(
    private val fragment: SelviRelDetailFragment,
    private val kind: Int
) : () -> Int {
    override fun invoke(): Int = ColorResolver.getColor(
        fragment.requireContext(),
        if (CastUtils.castDialogPending) 2131100528 else 2131099681
    )
}
