/*
 * Defines a parcelable singleton ApplicationType, so every reference to it is the same instance.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data object EvaluatorEmployeeRegistration : ApplicationType()
