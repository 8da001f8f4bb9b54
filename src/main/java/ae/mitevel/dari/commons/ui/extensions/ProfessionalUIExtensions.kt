/*
 * Maps each professional registration application type to the string resource for its profession
 * label. The match is by equality against ten specific types, and any other ApplicationType yields
 * null, so the result is a nullable resource id.
 */
package ae.mitevel.dari.commons.ui.extensions

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.AuctioneerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.AuctioneerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerIndividualRegistration
import ae.mitevel.dari.core.local.entity.application.EscrowAccountTrusteeRegistration
import ae.mitevel.dari.core.local.entity.application.EvaluatorCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.EvaluatorEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.PrimaryDeveloperRegistration
import ae.mitevel.dari.core.local.entity.application.SecondaryDeveloperRegistration

/**
 * Callers must handle the null result before passing it to a string lookup. The branches are plain
 * equality checks, so they are not subclass checks, and only these exact values get a label.
 * Adding a new registration type means adding a branch here, or it falls through to null.
 */
fun ApplicationType.getProfessionTypeName() = when (this) {
    BrokerIndividualRegistration -> R.string.property_broker

    BrokerEmployeeRegistration -> R.string.property_broker_employee

    BrokerCompanyRegistration -> R.string.property_broker_company

    AuctioneerCompanyRegistration -> R.string.broker_auctioneer_company

    AuctioneerEmployeeRegistration -> R.string.dari_directory_broker_auctioneer_employee_json

    EvaluatorCompanyRegistration -> R.string.dari_directory_professional_evaluator_company_json

    EvaluatorEmployeeRegistration -> R.string.dari_directory_professional_evaluator_employee_json

    PrimaryDeveloperRegistration -> R.string.property_developer

    SecondaryDeveloperRegistration -> R.string.property_developer_secondary

    EscrowAccountTrusteeRegistration -> R.string.engineer_escrow_account_trustee

    else -> null
}
