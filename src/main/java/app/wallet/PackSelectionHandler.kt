package app.wallet

import app.models.TopUpPack

/**
 * Selecting a pack updates the view model and passes the pack's id on to [onPackSelected].
 */
internal class PackSelectionHandler(
    private val viewModel: PointsViewModel,
    private val onPackSelected: (Int?) -> Unit,
    private val variant: Int
) : (TopUpPack) -> Unit {
    /**
     * Every variant does the same: the view model records the pack before onPackSelected receives
     * its id.
     */
    override fun invoke(pack: TopUpPack) {
        when (variant) {
            0 -> {
                viewModel.selectPack(pack)
                onPackSelected(pack.rupees)
            }
            else -> {
                viewModel.selectPack(pack)
                onPackSelected(pack.rupees)
            }
        }
    }
}
