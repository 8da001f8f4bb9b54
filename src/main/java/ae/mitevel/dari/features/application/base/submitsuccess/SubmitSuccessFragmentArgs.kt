/*
 * Values a subclass supplies to the submit-success fragment; only applicationNumber, applicationId
 * and applicationType are non-nullable.
 */
package ae.mitevel.dari.features.application.base.submitsuccess

import ae.mitevel.dari.core.local.entity.application.ApplicationType

interface SubmitSuccessFragmentArgs {
    val title: String?
    val description: String?
    val cta: String?
    val applicationNumber: String
    val applicationId: Long
    val applicationType: ApplicationType
    val hint: String?
}
