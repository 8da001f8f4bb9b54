/*
 * Formats one buyer line for the summary, choosing between nameAr and nameEn through ifArabic with
 * isAr.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.core.local.entity.Buyer

internal class SummaryBuyerFormatter(private val controller: SellController, private val isAr: Boolean) :
    Function2<Int, Buyer, String> {
    override operator fun invoke(ix: Int, seller: Buyer): String {
        val name = seller.nameAr.ifArabic(isAr).then(seller.nameEn)
        // The index is made one-based, so ix 0 gives "1"; a null from resourcesLoader yields an
        // empty string.
        return controller.resourcesLoader.getString(R.string.contract_buyer, (ix + 1).toString(), name).orEmpty()
    }
}
