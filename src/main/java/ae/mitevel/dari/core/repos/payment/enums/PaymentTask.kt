/*
 * Maps an application type and its current step to the payment task sent with a payment request,
 * and defines the tasks as an enum whose string value is what gets sent. The step is checked
 * before the type, so a lease tenant payment step overrides any type. Each remaining type is then
 * matched by equality or by membership in a fixed array. Any type not listed falls back to
 * DARI_SERVICE_FEE.
 */
package ae.mitevel.dari.core.repos.payment.enums

import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.repos.payment.enums.PaymentTask.*

fun ApplicationTypeKey.getPaymentTypeForService(applicationStep: ApplicationStep): PaymentTask {
    // Branches are tried top to bottom and the first match wins. For example, LEASE_REGISTRATION
    // at step LEASE_TENANT_PAYMENT yields MUNICIPALITY_CHARGES, not REGISTRATION.
    return when {
        applicationStep == ApplicationStep.LEASE_TENANT_PAYMENT -> MUNICIPALITY_CHARGES

        // Only reached when the step is not LEASE_TENANT_PAYMENT. From here on, the result depends
        // on the receiver type alone.
        this == ApplicationTypeKey.LEASE_REGISTRATION -> {
            REGISTRATION
        }

        this == ApplicationTypeKey.LEASE_AMENDMENT -> {
            AMENDMENT
        }

        this == ApplicationTypeKey.LEASE_RENEWAL -> {
            RENEWAL
        }

        this == ApplicationTypeKey.LEASE_CANCELLATION -> {
            CANCELLATION
        }

        // These five certificate types give the same task as the else fallback. Dropping this
        // branch alone would not change the result, but moving them into another branch would.
        this == ApplicationTypeKey.CERTIFICATE_OWNERSHIP || this == ApplicationTypeKey.CERTIFICATE_SITE_PLAN_UNIT || this == ApplicationTypeKey.CERTIFICATE_TITLE_DEED_UNIT || this == ApplicationTypeKey.CERTIFICATE_VERIFICATION_LAND || this == ApplicationTypeKey.CERTIFICATE_VERIFICATION_UNIT -> {
            DARI_SERVICE_FEE
        }

        // A new array is built on each call and scanned linearly. Adding a type here routes it to
        // DMT_REG_FEE, unless an earlier branch already matches it.
        this in arrayOf(
            ApplicationTypeKey.BROKER_COMPANY_REGISTRATION,
            ApplicationTypeKey.BROKER_INDIVIDUAL_REGISTRATION,
            ApplicationTypeKey.PRIMARY_DEVELOPER_REGISTRATION,
            ApplicationTypeKey.BROKER_EMPLOYEE_REGISTRATION,
            ApplicationTypeKey.ADD_PMA,
            ApplicationTypeKey.PMA_RENEWAL,
            ApplicationTypeKey.PMA_AMENDMENT,
            ApplicationTypeKey.LONG_LEASE_TO_MUSATAHA,
            ApplicationTypeKey.MORTGAGE_LAND,
            ApplicationTypeKey.MORTGAGE_UNIT,
            ApplicationTypeKey.NATIONAL_HOUSING_MORTGAGE,
            ApplicationTypeKey.MORTGAGE_RELEASE,
            ApplicationTypeKey.MORTGAGE_MODIFICATION,
            ApplicationTypeKey.CERTIFICATE_VALUATION_LAND,
            ApplicationTypeKey.CERTIFICATE_VALUATION_UNIT,
            ApplicationTypeKey.MUSATAHA_CONTRACT_REGISTRATION,
            ApplicationTypeKey.AUCTIONEER_COMPANY_REGISTRATION,
            ApplicationTypeKey.AUCTIONEER_EMPLOYEE_REGISTRATION,
            ApplicationTypeKey.EVALUATOR_COMPANY_REGISTRATION,
            ApplicationTypeKey.EVALUATOR_EMPLOYEE_REGISTRATION,
            ApplicationTypeKey.OFF_PLAN_SALE_ADVERTISEMENT_PERMIT_ISSUANCE,
            ApplicationTypeKey.OFF_PLAN_SALE_MARKETING_PERMIT_ISSUANCE,
            ApplicationTypeKey.REAL_STATE_FOREGIN_EXCHIBITION,
            ApplicationTypeKey.REAL_STATE_LOCAL_EXCHIBITION,
            ApplicationTypeKey.REAL_STATE_PROJECT_LAUNCH,
            ApplicationTypeKey.OFFPLAN_TO_COMPLETE_UNIT,
            ApplicationTypeKey.OFFPLAN_TO_COMPLETE_LAND
        ) -> {
            DMT_REG_FEE
        }

        this == ApplicationTypeKey.WAIVER_MUSATAHA -> {
            DMT_SERVICE_FEE
        }

        this == ApplicationTypeKey.RENT_PAYMENT -> {
            DMT_RENT_FARM_FEE
        }

        // Both DRC types share a single application-fee task.
        this == ApplicationTypeKey.DRC_EXPERT_OPINION || this == ApplicationTypeKey.DRC_EXECUTION_STAMP -> {
            DMT_APPLICATION_FEE
        }

        else -> DARI_SERVICE_FEE
    }
}

/**
 * The payment task sent with a payment request; value is the name the payment service expects.
 */
enum class PaymentTask(val value: String) {
    /**
     * Each string is written out separately from the constant name, so renaming a constant does
     * not change what is sent.
     */
    REGISTRATION("REGISTRATION"),
    DARI_SERVICE_FEE("DARI_SERVICE_FEE"),
    AMENDMENT("AMENDMENT"),
    RENEWAL("RENEWAL"),
    CANCELLATION("CANCELLATION"),
    MUNICIPALITY_CHARGES("MUNICIPALITY_CHARGES"),
    DMT_REG_FEE("DMT_REG_FEE"),
    DMT_SERVICE_FEE("DMT_SERVICE_FEE"),
    DMT_RENT_FARM_FEE("DMT_RENT_FARM_FEE"),
    DMT_APPLICATION_FEE("DMT_APPLICATION_FEE")
}
