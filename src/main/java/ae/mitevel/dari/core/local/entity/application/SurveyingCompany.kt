/*
 * Parcelable singleton that serves as one ApplicationType value with no data.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data object SurveyingCompany : ApplicationType()
