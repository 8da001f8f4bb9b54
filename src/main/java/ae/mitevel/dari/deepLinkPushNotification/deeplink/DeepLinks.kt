package ae.mitevel.dari.deepLinkPushNotification.deeplink

import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.AddPOA
import ae.mitevel.dari.core.local.entity.application.AddSubPMA
import ae.mitevel.dari.core.local.entity.application.AppendixData
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.application.MortgageLand
import ae.mitevel.dari.core.local.entity.application.OffPlan
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha
import ae.mitevel.dari.core.local.entity.directory.DirectoryType
import ae.mitevel.dari.core.local.entity.directory.project.ProjectListOpenMode
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.contract.list.ContractSystemType
import android.net.Uri

class DeepLinks {
    /**
     * Each subtype passes its finished string to this constructor, so uri is fixed when the
     * destination is created and never changes after that. A string template writes a null value
     * as the text null, and an enum as its toString result. The subtypes with properties are data
     * classes, so their equality and hashing come from those properties, not from uri.
     */
    sealed class Destination(
        val uri: String
    ) {
        data object LoginLanding: Destination("dari://www.dari.com/login_landing")

        data object UAEPassSignIn: Destination("dari://www.dari.com/uaepass")

        data object Home: Destination("dari://www.dari.com/home")

        data object More: Destination("dari://www.dari.com/more")

        data object Notifications: Destination("dari://www.dari.com/notifications")

        data object AddPaymentCard: Destination("dari://www.dari.com/add_payment_card")

        /**
         * Three segments follow permit/success: the application type's remote key, then the id,
         * then the number. The id defaults to -1L.
         */
        data class PermitSuccessScreen(
            val applicationType: ApplicationType,
            val applicationID: Long = -1L,
            val applicationNumber: String = ""
        ) : Destination("dari://www.dari.com/permit/success/${applicationType.getRemoteKey()}/$applicationID/${applicationNumber}")

        // The contract system is mapped to the application type whose remote key the details screen expects
        data class ContractDetails(
            val contractId: Long,
            val contractSystemType: ContractSystemType
        ) : Destination(
            "dari://www.dari.com/contract_details/$contractId/${
                when (contractSystemType) {
                    ContractSystemType.PMA -> AddPMA
                    ContractSystemType.OFF_PLAN -> OffPlan
                    ContractSystemType.MUSATAHA -> WaiverMusataha
                    ContractSystemType.MORTGAGE -> MortgageLand
                    ContractSystemType.LEASE -> LeaseAmendment
                    ContractSystemType.SUB_PMA -> AddSubPMA
                    ContractSystemType.POA -> AddPOA
                }.getRemoteKey()
            }/false"
        )

        /**
         * ContractDetails picks the application type with a when expression over
         * ContractSystemType that has no else branch, so a new contract system will not compile
         * until it is mapped there. These factories fix the system for two kinds of contract. They
         * always build the link ending in /false, while ContractDetailsReview writes /true on the
         * same path.
         */
        companion object {
            /**
             * Contract links name the contract system in the path; both open ContractDetails.
             */
            fun PMAContractDetails(contractId: Long) = ContractDetails(contractId, ContractSystemType.PMA)

            // Works the same way as PMAContractDetails, but with LEASE, which ContractDetails maps
            // to LeaseAmendment's remote key.
            fun LeasingContractDetails(contractId: Long) = ContractDetails(contractId, ContractSystemType.LEASE)
        }

        /**
         * Uses the same contract_details path as ContractDetails, but takes the application type
         * directly and ends in /true instead of /false.
         */
        data class ContractDetailsReview(
            val contractId: Long,
            val applicationType: ApplicationType
        ) : Destination("dari://www.dari.com/contract_details/$contractId/${applicationType.getRemoteKey()}/true")

        /**
         * applicationID comes first and has a default, while applicationType has none, so a caller
         * that leaves out the id must name applicationType.
         */
        data class ResubmitContract(
            val applicationID: Long = -1L,
            val applicationType: ApplicationType
        ) : Destination("dari://www.dari.com/contract/resubmit/${applicationID}/${applicationType.getRemoteKey()}")

        /**
         * The path holds the property id, the municipality id and the system type's enum name, in
         * that order. The application type goes in the applicationTypeKey query parameter, not in
         * a segment.
         */
        data class PropertyDetailsReview(
            val propertyId: Long,
            val propertySystemType: PropertySystemType,
            val municipalityId: Long,
            val applicationType: ApplicationType
        ): Destination("dari://www.dari.com/property_details_review/$propertyId/$municipalityId/${propertySystemType.name}?applicationTypeKey=${applicationType.getRemoteKey()}")

        /**
         * With the defaults, PropertyDetails(5) gives .../property_details/5/ELMS/ALL. A null
         * propertyType also falls back to PropertyType.ALL, written through its toString.
         */
        data class PropertyDetails(
            val propertyId: Long,
            val propertySystemType: PropertySystemType = PropertySystemType.ELMS,
            val propertyType: PropertyType? = PropertyType.ALL
        ) : Destination("dari://www.dari.com/property_details/$propertyId/${propertySystemType.name}/${propertyType?.name ?: PropertyType.ALL}")

        /**
         * The path puts applicationID before propertyId, which is the reverse of the constructor
         * order. Any id left unset appears as -1.
         */
        data class SellFlow(
            val propertyId: Long,
            val applicationID: Long = -1L,
            val municipalityId: Long = -1L
        ) : Destination("dari://www.dari.com/sell/$applicationID/$propertyId/$municipalityId")

        /**
         * Seven segments in a fixed order. For example, ServicesList(propertyId = 10,
         * municipalityId = 3) gives .../services/10/3/-1/TAWTHEEQ/UNIT/UNKNOWN/-1, with every
         * unset value written as its default.
         */
        data class ServicesList(
            val propertyId: Long = -1L,
            val municipalityId: Long = -1L,
            val contractId: Long = -1L,
            val propertySystemType: PropertySystemType = PropertySystemType.TAWTHEEQ,
            val propertyType: PropertyType = PropertyType.UNIT,
            val serviceType: ServiceType = ServiceType.UNKNOWN,
            val elmsProjectId: Long = -1L
        ) : Destination("dari://www.dari.com/services/${propertyId}/${municipalityId}/${contractId}/${propertySystemType.name}/${propertyType.name}/${serviceType.name}/${elmsProjectId}")

        /**
         * Builds the same seven-segment shape as ServicesList, with the same defaults, under
         * subservices instead of services.
         */
        data class SubServicesList(
            val propertyId: Long = -1L,
            val municipalityId: Long = -1L,
            val contractId: Long = -1L,
            val propertySystemType: PropertySystemType = PropertySystemType.TAWTHEEQ,
            val propertyType: PropertyType = PropertyType.UNIT,
            val serviceType: ServiceType = ServiceType.UNKNOWN,
            val elmsProjectId: Long = -1L
        ) : Destination("dari://www.dari.com/subservices/${propertyId}/${municipalityId}/${contractId}/${propertySystemType.name}/${propertyType.name}/${serviceType.name}/${elmsProjectId}")

        /**
         * The flag ends the path as the text true or false. The workflow key is the application
         * type's remote key.
         */
        data class PaymentSummary(
            val applicationWorkflowKey: ApplicationType,
            val applicationID: Long,
            val currentApplicationStep: String,
            val fromServiceList: Boolean = false
        ) : Destination(
            "dari://www.dari.com/application/payment/summary/${applicationWorkflowKey.getRemoteKey()}/${applicationID}/${currentApplicationStep}/$fromServiceList"
        )

        /**
         * propertyId is nullable and defaults to -1L. Passing null writes the text null into the
         * last segment.
         */
        data class PaymentSummaryForCertificates(
            val applicationWorkflowKey: ApplicationType,
            val propertyId: Long? = -1L
        ) : Destination(
            "dari://www.dari.com/certificate/payment/summary/${applicationWorkflowKey.getRemoteKey()}/$propertyId"
        )

        data class ApplicationDetails(
            val applicationId: Long,
            val applicationType: String,
            val applicationStep: String,
            val propertyId: Long = -1
        ): ApplicationTaskDetails("APPLICATION", applicationId, applicationType, applicationStep, propertyId)

        /**
         * TaskDetails(7, "T", "init") gives
         * .../application_details?applicationId=7&propertyId=-1&applicationType=T&applicationStep=init&selectedTab=TASK.
         * ApplicationDetails builds the same link with selectedTab=APPLICATION.
         */
        data class TaskDetails(
            val applicationId: Long,
            val applicationType: String,
            val applicationStep: String,
            val propertyId: Long = -1
        ): ApplicationTaskDetails("TASK", applicationId, applicationType, applicationStep, propertyId)

        /**
         * Its constructor takes plain parameters, not properties, and uses them only to build the
         * query string. The two data subclasses above hold the values as their own properties. The
         * values are written as given, without encoding.
         */
        sealed class ApplicationTaskDetails(
            selectedTab: String,
            applicationId: Long,
            applicationType: String,
            applicationStep: String,
            propertyId: Long
        ): Destination("dari://www.dari.com/application_details?applicationId=${applicationId}&propertyId=$propertyId&applicationType=$applicationType&applicationStep=$applicationStep&selectedTab=$selectedTab")

        data object WalletDashboard : Destination("dari://www.dari.com/wallet_flow")

        data class WalletTopUp(val walletId: String) : Destination("dari://www.dari.com/wallet_top_up/$walletId")

        /**
         * Builds the same wallet_flow URI as WalletDashboard, so both give the same link while
         * staying separate objects.
         */
        data object TransactionsList : Destination("dari://www.dari.com/wallet_flow")

        data class TransactionDetails(
            val transactionReference: Long
        ) : Destination("dari://www.dari.com/transaction_details/$transactionReference")

        /**
         * For each language text, newlines are replaced with § first, and Uri.encode then
         * percent-escapes the result, § included. A null appendixData or a null text writes the
         * text null for that parameter.
         */
        data class ShowAppendix(val appendixData: AppendixData?, val index: Int) :
            Destination("dari://www.dari.com/show_appendix?appendixIndex=${index}&contentAr=${appendixData?.textAr?.replace("\n", "§")?.let { Uri.encode(it) }}&contentEn=${appendixData?.textEn?.replace("\n", "§")?.let { Uri.encode(it) }}")

        /**
         * Encodes the content the same way as ShowAppendix, but puts the index in a path segment
         * and takes the data as the second constructor argument.
         */
        data class AddAppendix(val appendixIndex: Int, val appendixData: AppendixData?) : Destination("dari://www.dari.com/add_appendix/${appendixIndex}?contentAr=${appendixData?.textAr?.replace("\n", "§")?.let { Uri.encode(it) }}&contentEn=${appendixData?.textEn?.replace("\n", "§")?.let { Uri.encode(it) }}")

        /**
         * Unlike the appendix links, these values are written unencoded, and a null is written as
         * null. The EIDs of occupants already added are joined with §, so a list of a and b
         * becomes addedOccupants=a§b.
         */
        data class AddOccupant(
            val tenantType: LeaseRegistration.TenantType,
            val tenantEid: String?,
            val tenantName: String?,
            val tenantNameAr: String?,
            val unitRegNumber: String?,
            val addedOccupantsEID: List<String>,
        ) : Destination(
            "dari://www.dari.com/add_occupant?" +
                    "tenantType=${tenantType.name}&" +
                    "tenantEid=${tenantEid}&" +
                    "tenantName=${tenantName}&" +
                    "tenantNameAr=${tenantNameAr}&" +
                    "unitRegNumber=${unitRegNumber}&" +
                    "addedOccupants=${addedOccupantsEID.joinToString(separator = "§", transform = { it })}"
        )

        data class OpenMortgagePropertyDetails(
            val applicationID: Long,
            val propertyId: Long
        ) : Destination("dari://www.dari.com/mortgage/property/details/$applicationID/$propertyId")

        data class AppointmentLocations(
            val applicationWorkflowKey: ApplicationType,
            val applicationID: Long,
            val currentApplicationStep: String
        ): Destination("dari://www.dari.com/application/appointment/locations/${applicationWorkflowKey.getRemoteKey()}/$applicationID/$currentApplicationStep")

        /**
         * The path writes the workflow key, then the id, then the step, while the constructor
         * takes the id first. AppointmentLocations and AppointmentConfirmation use the same
         * segment order.
         */
        data class StartBookAppointment(
            val applicationID: Long,
            val currentApplicationStep: String,
            val applicationWorkflowKey: ApplicationType
        ): Destination("dari://www.dari.com/application/accept/contract/${applicationWorkflowKey.getRemoteKey()}/$applicationID/$currentApplicationStep")

        data class AppointmentConfirmation(
            val applicationWorkflowKey: ApplicationType,
            val applicationID: Long,
            val currentApplicationStep: String
        ): Destination("dari://www.dari.com/application/appointment/confirm/${applicationWorkflowKey.getRemoteKey()}/$applicationID/$currentApplicationStep")

        /**
         * applicationNumber is nullable and comes last, so a null writes the text null. The step
         * defaults to init and the id to -1.
         */
        data class ContractClosureUploadDocument(
            val applicationID: Long = -1L,
            val currentApplicationStep: String = "init",
            val applicationWorkFlowType: ApplicationType,
            val applicationNumber: String?
        ) : Destination("dari://www.dari.com/contract/closure/document/upload/${applicationID}/${currentApplicationStep}/${applicationWorkFlowType.getRemoteKey()}/$applicationNumber")

        data object Applications: Destination("dari://www.dari.com/applications/APPLICATION")

        data object Tasks: Destination("dari://www.dari.com/applications/TASK")

        data class ProjectDetails(val projectId: Long) : Destination("dari://www.dari.com/directory/project/details/$projectId")

        data class ProfessionDetails(val professionId: Long = -1L) : Destination("dari://www.dari.com/directory/profession/details/$professionId")

        data object DirectoryProjects: Destination("dari://www.dari.com/directory/${DirectoryType.PROJECTS}")

        data object DirectoryProfessions: Destination("dari://www.dari.com/directory/${DirectoryType.PROFESSIONS}")

        /**
         * ModifyLeaseContract and RenewLeaseContract share the leaseService link and differ only
         * in the applicationTypeKey query value. A null unit type is written as the text null.
         */
        data class ModifyLeaseContract(
            val contractId: Long,
            val leaseUnitSelectionType: LeaseUnitType?
        ) : Destination("dari://www.dari.com/leaseService?contractId=$contractId&applicationTypeKey=${ApplicationTypeKey.LEASE_AMENDMENT}&leaseUnitSelectionType=$leaseUnitSelectionType")

        data class RenewLeaseContract(
            val contractId: Long,
            val leaseUnitSelectionType: LeaseUnitType?
        ) : Destination("dari://www.dari.com/leaseService?contractId=$contractId&applicationTypeKey=${ApplicationTypeKey.LEASE_RENEWAL}&leaseUnitSelectionType=$leaseUnitSelectionType")

        data object MyProfile: Destination("dari://www.dari.com/my_profile")

        data object ProfilePrimaryContacts: Destination("dari://www.dari.com/primary_contacts")

        /**
         * Contracts and Properties write their system type through toString, while most
         * destinations above use .name.
         */
        data class Contracts(val systemType: ContractSystemType = ContractSystemType.LEASE) : Destination("dari://www.dari.com/contracts/$systemType")

        data class Properties(val systemType: PropertySystemType = PropertySystemType.ELMS) : Destination("dari://www.dari.com/properties/$systemType")

        data class ElmsProjectsSelection(
            val applicationType: ApplicationType,
            val openMode: ProjectListOpenMode
        ) : Destination("dari://www.dari.com/elms/projects/${applicationType.getRemoteKey()}/$openMode")

        /**
         * Takes a whole URI as given, so it can carry a link built elsewhere. Nothing is added in
         * front of it and nothing is encoded.
         */
        data class DeepLinkNavigateToDestination(val url: String): Destination(url)

        data class IssueValuationCertificate(val applicationType: ApplicationType, val applicationID: Long):
            Destination("dari://www.dari.com/certificate/valuation/init/$applicationID/${applicationType.getRemoteKey()}")

        /**
         * The three certificate links order their segments differently: valuation puts the id
         * before the key, while init and confirm put the key first.
         */
        data class InitCertificate(val applicationType: ApplicationType, val propertyId: Long):
            Destination("dari://www.dari.com/issue/certificate/init/${applicationType.getRemoteKey()}/$propertyId")

        data class CertificateConfirm(val applicationType: ApplicationType, val applicationID: Long, val propertyId: Long):
            Destination("dari://www.dari.com/issue/certificate/confirm/${applicationType.getRemoteKey()}/$applicationID/$propertyId")

        data object MarketDataDetails: Destination("dari://www.dari.com/market-data-detail")


        /**
         * EditPMA and RegisterCompanyAccount both put the id before the key, even though
         * RegisterCompanyAccount takes the type first in its constructor.
         */
        data class EditPMA(val applicationID: Long, val applicationType: ApplicationType) : Destination("dari://www.dari.com/pma/edit/$applicationID/${applicationType.getRemoteKey()}")
        data class RegisterCompanyAccount(val applicationType: ApplicationType, val applicationID: Long) : Destination("dari://www.dari.com/company/register/$applicationID/${applicationType.getRemoteKey()}")
        data class CreatePassword(val email: String) : Destination("dari://www.dari.com/auth/verify-email?username=$email")
        data class ForgotPassword(val email: String) : Destination("dari://www.dari.com/auth/forgot-password?email=$email")

        data class EditPOA(val applicationID: Long) : Destination("dari://www.dari.com/poa/edit/$applicationID")
        data class EditLongLeaseMusataha(val applicationID: Long) : Destination("dari://www.dari.com/longLeaseMusataha/edit/$applicationID")
        data class EditWaiverMusataha(val applicationID: Long) : Destination("dari://www.dari.com/waiverMusataha/edit/$applicationID")

        /**
         * None of its four properties is written into uri, unlike the destinations above, so they
         * can only be read from the object itself.
         */
        data class WebOnlyServices(
            val url: String,
            val isLogin: Boolean,
            val applicationType: String?,
            val applicationProgressStatus: String?,
        ) : Destination("")

        /**
         * Five segments: the id, the contract id, the step, the workflow key and the tasks flag as
         * true or false. The ids default to -1 and the step to init.
         */
        data class ApplicationReview(
            val applicationID: Long = -1L,
            val contractId: Long = -1L,
            val applicationStep: String = "init",
            val applicationWorkFlowType: ApplicationType,
            val isOpenedFromTasks: Boolean = false
        ) : Destination("dari://www.dari.com/application/review/$applicationID/$contractId/$applicationStep/${applicationWorkFlowType.getRemoteKey()}/$isOpenedFromTasks")

        data class BrokerRegistration(
            val applicationType: ApplicationType,
            val applicationId: Long
        ) : Destination("dari://www.dari.com/broker_registration/${applicationType.getRemoteKey()}/$applicationId")

        data class Expiration(
            val errorCode: Long,
            val errorMessage: String = ""
        ) : Destination("dari://www.dari.com/expiration?errorCode=$errorCode&errorMessage=$errorMessage")

        /**
         * Both values go through Uri.encode, so a ? or & inside the target url stays inside the
         * url parameter. A null title is replaced before encoding, so title is never written as
         * null.
         */
        data class OpenWebView(
            val title: String?,
            val url: String
        ) : Destination("dari://www.dari.com/web_url?title=${Uri.encode(title ?: "")}&url=${Uri.encode(url)}")

        data class OpenGoogleMaps(
            val lat: Double,
            val lng: Double,
            val zoom: Int
        ) : Destination("")

        data class OffPlanRegistration(
            val applicationType: ApplicationType,
            val elmsProjectId: Long = -1L
        ) : Destination("dari://www.dari.com/elms/off_plan/${applicationType.getRemoteKey()}/$elmsProjectId")

        data class EmployeeDetails(
            val userId: Long
        ) : Destination("dari://www.dari.com/employee/details/$userId")
    }
}
