/*
 * Returns true for a DocumentUploadField whose key is listed in otherPaymentMethod. An empty array
 * rejects every field.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell

import ae.mitevel.dari.core.local.entity.application.DocumentUploadField

internal class OtherPaymentMethodFilter3(private val otherPaymentMethod: Array<String>) :
    (DocumentUploadField) -> Boolean {
    override fun invoke(field: DocumentUploadField): Boolean =
        field.key in otherPaymentMethod
}
