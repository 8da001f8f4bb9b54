/*
 * Submits a step form's field values as company details through the controller's companyRepo and
 * returns that Result unchanged.
 */
package ae.mitevel.dari.features.application.addcompany

import ae.mitevel.dari.core.remote.Result

suspend fun AddCompanyApplicationController.submitApplicationStepForm(fieldsInput: Map<String, Any?>): Result<Any> {
    return companyRepo.submitCompanyDetails(fieldsInput)
}
