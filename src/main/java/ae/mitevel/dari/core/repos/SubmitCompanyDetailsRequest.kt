package ae.mitevel.dari.core.repos

/**
 * Submits the company details form fields as a step of the current
 * application.
 */
internal suspend fun CompanyRepoImp.submitCompanyDetailsRequest(
    inputFields: Map<String, @JvmSuppressWildcards Any?>,
): ae.mitevel.dari.core.remote.Result<Any> =
    remote.submitAddCompanyStep(applicationRepo.applicationId, inputFields)
