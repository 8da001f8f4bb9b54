/*
 * Converts the result of a fee lookup for an application into a PaymentBreakdown: a total plus an
 * ordered list of PaymentGeneralDetail lines, each with a label, target and type strings, an
 * amount and a name key. The single function picks a branch by application type, casts the untyped
 * response result to the class that branch expects, and copies its amounts into lines with fixed
 * labels. Missing amounts become 0.0 rather than failing. Types not matched by any listed group
 * fall through to a generic branch, which reuses the lines the server already sent and adds a VAT
 * line.
 */
package ae.mitevel.dari.core.repos.payment

import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.AddSubPMA
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.AuctioneerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.AuctioneerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerIndividualRegistration
import ae.mitevel.dari.core.local.entity.application.CertificateOwnership
import ae.mitevel.dari.core.local.entity.application.CertificateSitePlanLand
import ae.mitevel.dari.core.local.entity.application.CertificateSitePlanUnit
import ae.mitevel.dari.core.local.entity.application.CertificateValuationLand
import ae.mitevel.dari.core.local.entity.application.CertificateValuationUnit
import ae.mitevel.dari.core.local.entity.application.CertificateVerificationLand
import ae.mitevel.dari.core.local.entity.application.CertificateVerificationUnit
import ae.mitevel.dari.core.local.entity.application.DRCExecutionStamp
import ae.mitevel.dari.core.local.entity.application.DRCExpertOpinion
import ae.mitevel.dari.core.local.entity.application.EvaluatorCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.EvaluatorEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.MusatahaRegistration
import ae.mitevel.dari.core.local.entity.application.OffPlanAdvertisementPermit
import ae.mitevel.dari.core.local.entity.application.OffPlanMarketingPermit
import ae.mitevel.dari.core.local.entity.application.PMAAmendment
import ae.mitevel.dari.core.local.entity.application.PMARenewal
import ae.mitevel.dari.core.local.entity.application.PrimaryDeveloperRegistration
import ae.mitevel.dari.core.local.entity.application.RealStateForeignExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateLocalExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateProjectLaunch
import ae.mitevel.dari.core.local.entity.application.RentPayment
import ae.mitevel.dari.core.local.entity.application.SellAndPurchase
import ae.mitevel.dari.core.remote.response.GernalPaymentBreakDown
import ae.mitevel.dari.core.remote.response.MusatahaRegistrationPaymentBreakdown
import ae.mitevel.dari.core.remote.response.PaymentBreakdown
import ae.mitevel.dari.core.remote.response.PaymentBreakdownResponse
import ae.mitevel.dari.core.remote.response.PaymentGeneralDetail
import ae.mitevel.dari.core.remote.response.PaymentType
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.RentPaymentBreakdown
import ae.mitevel.dari.core.remote.response.RentPaymentFee
import ae.mitevel.dari.core.remote.response.ValuationPaymentBreakdown

/**
 * The caller must pair applicationType with the response fetched for it. Every branch casts result
 * with as, so a result of a different class, or a null result, makes the cast throw instead of
 * giving an empty breakdown. The declared return type is PaymentBreakdown even in the rent branch,
 * so RentPaymentBreakdown is a subtype of it, and code that needs the rent data has to check for
 * that subtype.
 */
fun paymentBreakdownFor(applicationType: ApplicationType, response: RemoteResponse<*>): PaymentBreakdown {
    // RemoteResponse<*> gives result no usable static type, which is why each branch below
    // re-types it with its own cast.
    val result = response.result
    // when tests applicationType against the listed values in order and runs the first branch that
    // names it. The label strings in a branch are fixed rather than derived from applicationType,
    // so every type in a group produces identical lines. Any value not named in a group reaches
    // else.
    return when (applicationType) {
        CertificateOwnership,
        CertificateSitePlanUnit,
        CertificateSitePlanLand,
        CertificateVerificationUnit,
        CertificateVerificationLand -> {
            // A result of any other class fails the cast and throws here. Each nullable amount
            // below falls back to 0.0 when the server omits it.
            val breakdown = result as GernalPaymentBreakDown
            // Differs from the SellAndPurchase branch only in naming. Here lines are named by
            // PaymentType keys and the DMT line has type Dmt_Service_Fee, where that branch uses
            // literal names and a sale agreement type.
            PaymentBreakdown(
                totalAmount = breakdown.totalAmount?.toDouble() ?: 0.0,
                paymentGeneralDetailList = listOf(
                    PaymentGeneralDetail(
                        applicationTypeForPayment = "SELL_AND_PURCHASE",
                        targetType = "service_charges",
                        type = "service_charges",
                        amount = breakdown.dariAmount?.toDouble() ?: 0.0,
                        name = PaymentType.DARI_FEES.key
                    ),
                    PaymentGeneralDetail(
                        applicationTypeForPayment = "SELL_AND_PURCHASE",
                        targetType = "service_charges",
                        type = "Dmt_Service_Fee",
                        amount = breakdown.dmtAmount?.toDouble() ?: 0.0,
                        name = PaymentType.DMT_FEES.key
                    ),
                    PaymentGeneralDetail(
                        applicationTypeForPayment = "SELL_AND_PURCHASE",
                        targetType = "service_charges",
                        type = "vat_charges",
                        amount = breakdown.vatCharges?.toDouble() ?: 0.0,
                        name = PaymentType.VAT_CHARGES.key
                    )
                )
            )
        }

        // The PMA types use the same three amounts as the certificates. Every line sets
        // targetType, type, name and paymentType to the same PaymentType key, so those four fields
        // of a line always agree.
        AddPMA,
        PMAAmendment,
        PMARenewal,
        AddSubPMA -> {
            // Same response class as the certificate branch; only the labels of the built lines
            // change.
            val breakdown = result as GernalPaymentBreakDown
            // Line order is dari service fee, DMT fee, VAT, and the total again comes straight
            // from totalAmount.
            PaymentBreakdown(
                totalAmount = breakdown.totalAmount?.toDouble() ?: 0.0,
                paymentGeneralDetailList = listOf(
                    PaymentGeneralDetail(
                        applicationTypeForPayment = "ADD_PMA",
                        targetType = PaymentType.DARI_SERVICE_FEE.key,
                        type = PaymentType.DARI_SERVICE_FEE.key,
                        amount = breakdown.dariAmount?.toDouble() ?: 0.0,
                        name = PaymentType.DARI_SERVICE_FEE.key,
                        paymentType = PaymentType.DARI_SERVICE_FEE.key
                    ),
                    PaymentGeneralDetail(
                        applicationTypeForPayment = "ADD_PMA",
                        targetType = PaymentType.DMT_FEES.key,
                        type = PaymentType.DMT_FEES.key,
                        amount = breakdown.dmtAmount?.toDouble() ?: 0.0,
                        name = PaymentType.DMT_FEES.key,
                        paymentType = PaymentType.DMT_FEES.key
                    ),
                    PaymentGeneralDetail(
                        applicationTypeForPayment = "ADD_PMA",
                        targetType = PaymentType.VAT_CHARGES.key,
                        type = PaymentType.VAT_CHARGES.key,
                        amount = breakdown.vatCharges?.toDouble() ?: 0.0,
                        name = PaymentType.VAT_CHARGES.key,
                        paymentType = PaymentType.VAT_CHARGES.key
                    )
                )
            )
        }

        // SellAndPurchase keeps the three amounts but names the lines with literal strings:
        // dari_fee, sale_agreement_fee and vat_charges. Its dmtAmount therefore appears as a sale
        // agreement fee of type Sales_agreement_fees.
        SellAndPurchase -> {
            val breakdown = result as GernalPaymentBreakDown
            // No paymentType argument is passed here, so each line keeps PaymentGeneralDetail's
            // default for that field.
            PaymentBreakdown(
                totalAmount = breakdown.totalAmount?.toDouble() ?: 0.0,
                paymentGeneralDetailList = listOf(
                    PaymentGeneralDetail(
                        applicationTypeForPayment = "SELL_AND_PURCHASE",
                        targetType = "service_charges",
                        type = "service_charges",
                        amount = breakdown.dariAmount?.toDouble() ?: 0.0,
                        name = "dari_fee"
                    ),
                    PaymentGeneralDetail(
                        applicationTypeForPayment = "SELL_AND_PURCHASE",
                        targetType = "service_charges",
                        type = "Sales_agreement_fees",
                        amount = breakdown.dmtAmount?.toDouble() ?: 0.0,
                        name = "sale_agreement_fee"
                    ),
                    PaymentGeneralDetail(
                        applicationTypeForPayment = "SELL_AND_PURCHASE",
                        targetType = "service_charges",
                        type = "vat_charges",
                        amount = breakdown.vatCharges?.toDouble() ?: 0.0,
                        name = "vat_charges"
                    )
                )
            )
        }

        // Rent reads its own response class, RentPaymentFee, and returns a RentPaymentBreakdown
        // that keeps the whole fee object beside two lines. Any field not copied into a line stays
        // reachable through rentPaymentFee.
        RentPayment -> {
            val breakdown = result as RentPaymentFee
            RentPaymentBreakdown(
                amount = breakdown.totalAmountToBePaid?.toDouble() ?: 0.0,
                paymentGeneralDetailList = listOf(
                    PaymentGeneralDetail(
                        applicationTypeForPayment = "ADD_PMA",
                        targetType = PaymentType.DARI_SERVICE_FEE.key,
                        type = PaymentType.DARI_SERVICE_FEE.key,
                        amount = breakdown.dariFee?.amount?.toDouble() ?: 0.0,
                        name = PaymentType.DARI_SERVICE_FEE.key,
                        paymentType = PaymentType.DARI_SERVICE_FEE.key
                    ),
                    PaymentGeneralDetail(
                        applicationTypeForPayment = "ADD_PMA",
                        targetType = PaymentType.VAT_CHARGES.key,
                        type = PaymentType.VAT_CHARGES.key,
                        amount = breakdown.dariFee?.vatCharges?.toDouble() ?: 0.0,
                        name = PaymentType.VAT_CHARGES.key,
                        paymentType = PaymentType.VAT_CHARGES.key
                    )
                ),
                rentPaymentFee = breakdown
            )
        }

        // Both DRC types produce a single line and take the total from dmtAmount rather than
        // totalAmount, so dariAmount, vatCharges and totalAmount are not read. With dmtAmount 200,
        // the result is a 200.0 total over one 200.0 line labelled DRC_EXECUTION_STAMP and named
        // by the DARI_FEES key.
        DRCExecutionStamp,
        DRCExpertOpinion -> {
            val breakdown = result as GernalPaymentBreakDown
            PaymentBreakdown(
                totalAmount = breakdown.dmtAmount?.toDouble() ?: 0.0,
                paymentGeneralDetailList = listOf(
                    PaymentGeneralDetail(
                        applicationTypeForPayment = "DRC_EXECUTION_STAMP",
                        targetType = "service_charges",
                        type = "service_charges",
                        amount = breakdown.dmtAmount?.toDouble() ?: breakdown.dmtAmount?.toDouble() ?: 0.0,
                        name = PaymentType.DARI_FEES.key
                    )
                )
            )
        }

        // Thirteen registration, permit, launch and exhibition types share one shape, identical to
        // the PMA branch apart from the label. All of them send BROKER_COMPANY_REGISTRATION as
        // applicationTypeForPayment, whatever the actual type.
        BrokerIndividualRegistration,
        BrokerCompanyRegistration,
        PrimaryDeveloperRegistration,
        BrokerEmployeeRegistration,
        AuctioneerEmployeeRegistration,
        AuctioneerCompanyRegistration,
        EvaluatorCompanyRegistration,
        EvaluatorEmployeeRegistration,
        OffPlanAdvertisementPermit,
        OffPlanMarketingPermit,
        RealStateProjectLaunch,
        RealStateLocalExhibition,
        RealStateForeignExhibition -> {
            val breakdown = result as GernalPaymentBreakDown
            // The total comes from totalAmount. The lines follow in the order dari service fee,
            // DMT fee, VAT, each defaulting to 0.0 when its field is missing.
            PaymentBreakdown(
                totalAmount = breakdown.totalAmount?.toDouble() ?: 0.0,
                paymentGeneralDetailList = listOf(
                    PaymentGeneralDetail(
                        applicationTypeForPayment = "BROKER_COMPANY_REGISTRATION",
                        targetType = PaymentType.DARI_SERVICE_FEE.key,
                        type = PaymentType.DARI_SERVICE_FEE.key,
                        amount = breakdown.dariAmount?.toDouble() ?: 0.0,
                        name = PaymentType.DARI_SERVICE_FEE.key,
                        paymentType = PaymentType.DARI_SERVICE_FEE.key
                    ),
                    PaymentGeneralDetail(
                        applicationTypeForPayment = "BROKER_COMPANY_REGISTRATION",
                        targetType = PaymentType.DMT_FEES.key,
                        type = PaymentType.DMT_FEES.key,
                        amount = breakdown.dmtAmount?.toDouble() ?: 0.0,
                        name = PaymentType.DMT_FEES.key,
                        paymentType = PaymentType.DMT_FEES.key
                    ),
                    PaymentGeneralDetail(
                        applicationTypeForPayment = "BROKER_COMPANY_REGISTRATION",
                        targetType = PaymentType.VAT_CHARGES.key,
                        type = PaymentType.VAT_CHARGES.key,
                        amount = breakdown.vatCharges?.toDouble() ?: 0.0,
                        name = PaymentType.VAT_CHARGES.key,
                        paymentType = PaymentType.VAT_CHARGES.key
                    )
                )
            )
        }

        // Valuation certificates read a ValuationPaymentBreakdown and build six lines: DMT fee,
        // DMT VAT, DMT with VAT, dari service fee, dari VAT, dari with VAT. Some amounts repeat:
        // the DMT fee line uses totalAmount, the same value as the total, and both dari service
        // fee lines use totalDariAmountWithVat.
        CertificateValuationLand,
        CertificateValuationUnit -> {
            val breakdown = result as ValuationPaymentBreakdown
            // The DMT-with-VAT line is the only one whose type (the DMT_FEES key) differs from its
            // targetType, name and paymentType, which carry the DMT_FEE_WITH_VAT key. Both
            // valuation types send CERTIFICATE_VALUATION_LAND as the label.
            PaymentBreakdown(
                totalAmount = breakdown.totalAmount?.toDouble() ?: 0.0,
                paymentGeneralDetailList = listOf(
                    PaymentGeneralDetail(
                        applicationTypeForPayment = "CERTIFICATE_VALUATION_LAND",
                        targetType = PaymentType.DMT_FEES.key,
                        type = PaymentType.DMT_FEES.key,
                        amount = breakdown.totalAmount?.toDouble() ?: 0.0,
                        name = PaymentType.DMT_FEES.key,
                        paymentType = PaymentType.DMT_FEES.key
                    ),
                    PaymentGeneralDetail(
                        applicationTypeForPayment = "CERTIFICATE_VALUATION_LAND",
                        targetType = PaymentType.DMT_FEE_VAT.key,
                        type = PaymentType.DMT_FEE_VAT.key,
                        amount = breakdown.dmtFeeVat?.toDouble() ?: 0.0,
                        name = PaymentType.DMT_FEE_VAT.key,
                        paymentType = PaymentType.DMT_FEE_VAT.key
                    ),
                    PaymentGeneralDetail(
                        applicationTypeForPayment = "CERTIFICATE_VALUATION_LAND",
                        targetType = PaymentType.DMT_FEE_WITH_VAT.key,
                        type = PaymentType.DMT_FEES.key,
                        amount = breakdown.totalDmtAmountWithVat?.toDouble() ?: 0.0,
                        name = PaymentType.DMT_FEE_WITH_VAT.key,
                        paymentType = PaymentType.DMT_FEE_WITH_VAT.key
                    ),
                    PaymentGeneralDetail(
                        applicationTypeForPayment = "CERTIFICATE_VALUATION_LAND",
                        targetType = PaymentType.DARI_SERVICE_FEE.key,
                        type = PaymentType.DARI_SERVICE_FEE.key,
                        amount = breakdown.totalDariAmountWithVat?.toDouble() ?: 0.0,
                        name = PaymentType.DARI_SERVICE_FEE.key,
                        paymentType = PaymentType.DARI_SERVICE_FEE.key
                    ),
                    PaymentGeneralDetail(
                        applicationTypeForPayment = "CERTIFICATE_VALUATION_LAND",
                        targetType = PaymentType.VAT_CHARGES.key,
                        type = PaymentType.VAT_CHARGES.key,
                        amount = breakdown.dariVatCharges?.toDouble() ?: 0.0,
                        name = PaymentType.VAT_CHARGES.key,
                        paymentType = PaymentType.VAT_CHARGES.key
                    ),
                    PaymentGeneralDetail(
                        applicationTypeForPayment = "CERTIFICATE_VALUATION_LAND",
                        targetType = PaymentType.DARI_SERVICE_FEE_WITH_VAT.key,
                        type = PaymentType.DARI_SERVICE_FEE_WITH_VAT.key,
                        amount = breakdown.totalDariAmountWithVat?.toDouble() ?: 0.0,
                        name = PaymentType.DARI_SERVICE_FEE_WITH_VAT.key,
                        paymentType = PaymentType.DARI_SERVICE_FEE_WITH_VAT.key
                    )
                )
            )
        }

        // Musataha registration mirrors the valuation layout over its own response class, with the
        // label MUSATAHA_CONTRACT_REGISTRATION. Its DMT VAT line is a fixed 0.0 rather than a
        // value from the response, so the six-line order holds whatever the server sends.
        MusatahaRegistration -> {
            val breakdown = result as MusatahaRegistrationPaymentBreakdown
            // The total and the first DMT line both come from totalAmount. The dari service fee
            // and dari-with-VAT lines both come from totalDariAmountWithVat.
            PaymentBreakdown(
                totalAmount = breakdown.totalAmount?.toDouble() ?: 0.0,
                paymentGeneralDetailList = listOf(
                    PaymentGeneralDetail(
                        applicationTypeForPayment = "MUSATAHA_CONTRACT_REGISTRATION",
                        targetType = PaymentType.DMT_FEES.key,
                        type = PaymentType.DMT_FEES.key,
                        amount = breakdown.totalAmount?.toDouble() ?: 0.0,
                        name = PaymentType.DMT_FEES.key,
                        paymentType = PaymentType.DMT_FEES.key
                    ),
                    PaymentGeneralDetail(
                        applicationTypeForPayment = "MUSATAHA_CONTRACT_REGISTRATION",
                        targetType = PaymentType.DMT_FEE_VAT.key,
                        type = PaymentType.DMT_FEE_VAT.key,
                        amount = 0.0,
                        name = PaymentType.DMT_FEE_VAT.key,
                        paymentType = PaymentType.DMT_FEE_VAT.key
                    ),
                    PaymentGeneralDetail(
                        applicationTypeForPayment = "MUSATAHA_CONTRACT_REGISTRATION",
                        targetType = PaymentType.DMT_FEE_WITH_VAT.key,
                        type = PaymentType.DMT_FEES.key,
                        amount = breakdown.totalDmtAmountWithVat?.toDouble() ?: 0.0,
                        name = PaymentType.DMT_FEE_WITH_VAT.key,
                        paymentType = PaymentType.DMT_FEE_WITH_VAT.key
                    ),
                    PaymentGeneralDetail(
                        applicationTypeForPayment = "MUSATAHA_CONTRACT_REGISTRATION",
                        targetType = PaymentType.DARI_SERVICE_FEE.key,
                        type = PaymentType.DARI_SERVICE_FEE.key,
                        amount = breakdown.totalDariAmountWithVat?.toDouble() ?: 0.0,
                        name = PaymentType.DARI_SERVICE_FEE.key,
                        paymentType = PaymentType.DARI_SERVICE_FEE.key
                    ),
                    PaymentGeneralDetail(
                        applicationTypeForPayment = "MUSATAHA_CONTRACT_REGISTRATION",
                        targetType = PaymentType.VAT_CHARGES.key,
                        type = PaymentType.VAT_CHARGES.key,
                        amount = breakdown.dariVatCharges?.toDouble() ?: 0.0,
                        name = PaymentType.VAT_CHARGES.key,
                        paymentType = PaymentType.VAT_CHARGES.key
                    ),
                    PaymentGeneralDetail(
                        applicationTypeForPayment = "MUSATAHA_CONTRACT_REGISTRATION",
                        targetType = PaymentType.DARI_SERVICE_FEE_WITH_VAT.key,
                        type = PaymentType.DARI_SERVICE_FEE_WITH_VAT.key,
                        amount = breakdown.totalDariAmountWithVat?.toDouble() ?: 0.0,
                        name = PaymentType.DARI_SERVICE_FEE_WITH_VAT.key,
                        paymentType = PaymentType.DARI_SERVICE_FEE_WITH_VAT.key
                    )
                )
            )
        }

        else -> {
            // Generic response: copy each detail with spaces in its name replaced, then append the VAT line
            val breakdown = result as PaymentBreakdownResponse
            // Every field is copied unchanged except name, so a server name such as Service Fee
            // becomes Service_Fee, matching the underscore form of the keys used elsewhere in this
            // function.
            val details = breakdown.paymentGeneralDetailList.map {
                PaymentGeneralDetail(
                    applicationTypeForPayment = it.applicationTypeForPayment,
                    targetType = it.targetType,
                    type = it.type,
                    amount = it.amount,
                    name = it.name.replace(" ", "_"),
                    paymentType = it.paymentType
                )
            }
            // details is a read-only list. plus below returns a new list, so newDetails is
            // reassigned rather than changed in place.
            var newDetails = details
            // A missing vatCharges gives a VAT line of 0.0, so the line is added even when the
            // server reports no VAT.
            val vat = breakdown.vatCharges?.toDouble() ?: 0.0

            // The VAT line always goes last, so a server list of n lines becomes n + 1, and an
            // empty list yields just the VAT line. It carries the SELL_AND_PURCHASE label whatever
            // applicationType was.
            newDetails = newDetails.plus(
                PaymentGeneralDetail(
                    applicationTypeForPayment = "SELL_AND_PURCHASE",
                    targetType = "service_charges",
                    type = "vat_charges",
                    amount = vat,
                    name = "vat_charges",
                    paymentType = "vat_charges",
                )
            )
            PaymentBreakdown(
                totalAmount = breakdown.totalAmount,
                paymentGeneralDetailList = newDetails
            )
        }
    }
}
