/*
 * Reads all stored payment cards from the repository's cards DAO; the returned list may be null.
 */
package ae.mitevel.dari.core.repos.payment

import ae.mitevel.dari.core.local.entity.PaymentCard

internal class SavedPaymentCardsFetcher(
    private val repo: PaymentRepoImpl
) {
    suspend operator fun invoke(): List<PaymentCard>? {
        return repo.cardsDao.getAllCards()
    }
}
