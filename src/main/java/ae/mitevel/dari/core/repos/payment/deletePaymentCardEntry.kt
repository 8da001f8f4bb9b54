/*
 * Deletes one saved payment card by passing its id directly to cardsDao.
 */
package ae.mitevel.dari.core.repos.payment

suspend fun PaymentRepoImpl.deletePaymentCardEntry(id: String) {
    cardsDao.deletePaymentCard(id)
}
