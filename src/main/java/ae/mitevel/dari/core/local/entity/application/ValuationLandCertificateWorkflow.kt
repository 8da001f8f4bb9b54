/*
 * Declares the land valuation certificate workflow singleton and its one form group.
 */
package ae.mitevel.dari.core.local.entity.application

data object ValuationLandCertificateWorkflow : ApplicationWorkflow() {
    data object ValuationLandCertificateFormGroup : ApplicationWorkflowGroup()
}
