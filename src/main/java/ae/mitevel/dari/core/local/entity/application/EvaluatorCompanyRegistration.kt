/*
 * Parcelable singleton identifying the evaluator company registration application type.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
 data object EvaluatorCompanyRegistration : ApplicationType()
