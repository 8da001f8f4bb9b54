package ae.mitevel.dari.core.repos.mortgagemodification

import ae.mitevel.dari.core.repos.application.ApplicationRepo

interface MortgageModificationRepo : ApplicationRepo {
    suspend fun removeUnit(unitId:Long): Any?

    suspend fun getApplicationDetails(
        id: Long
    ): Any?

    fun setBankFlow(flow: Boolean)

    fun setOpenFromReview(openFromReview: Boolean)
    /**
     * Unlike MortgageDetails, valuatorProfessionId is non-null here and only the license number
     * may be null. isBankFlow is passed explicitly even though setBankFlow also exists.
     */
    suspend fun modifyMortgageDetails(
        amount: Double,
        contractNumber: String,
        typeOfMortgageId: Long,
        bankSignatoryId: Long,
        valuatorProfessionId: Long,
        isSharedMortgage: Boolean,
        isBankFlow: Boolean,
        valuationCompanyLicenseNumber: String?,
    ): Any?

    suspend fun calculateFees(
        mortgageId: Long,
        amount: Double,
        contractNumber: String,
        typeOfMortgageId: Long,
        isSharedMortgage: Boolean,
    ): Any?
    suspend fun checkoutApplication(
    ): Any?
    suspend fun checkoutBankMaker(
    ): Any?
    suspend fun checkoutMakerRelease(
    ): Any?

    data class CreateApplicationParams(
        val mortgageId: Long? = null
    ) : ApplicationRepo.CreateApplicationParams
}
