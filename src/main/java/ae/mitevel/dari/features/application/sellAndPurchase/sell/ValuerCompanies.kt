package ae.mitevel.dari.features.application.sellAndPurchase.sell

/** The company type of the valuers a sale may pick (CompanyRepo.getCompaniesByType). */
object ValuerCompanies {
    const val code = "VALUER"
}
