/*
 * Declares a singleton application type with no state of its own.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data object IssueValuationCertificate : ApplicationType()
