/*
 * Declares three product-page analytics calls, each identified by the same application id and the
 * tenant name in English and Arabic.
 */
package ae.mitevel.dari.commons.analytic.manager.etisalat

interface EtisalatAnalytic {
    fun openScreen(
        applicationId: Long,
        tenantNameEn: String,
        tenantNameAr: String
    )

    fun confirmEtisalatProduct(
        applicationId: Long,
        tenantNameEn: String,
        tenantNameAr: String
    )

    fun closeEtisalatBanner(
        applicationId: Long,
        tenantNameEn: String,
        tenantNameAr: String
    )
}
