/*
 * Serves payment data for the app by pairing a local card DAO with a remote payment data source,
 * both injected into one repository. Most calls are network only: one lambda calls the remote side
 * and a second maps the response, which the method returns as LiveData, a suspend result or a
 * Flow. Adding a card is the only path that also touches the database: it reads saved cards, calls
 * the remote service and then inserts a local record. Payment confirmation picks its remote
 * endpoint from the application type.
 */
package ae.mitevel.dari.core.repos.payment

import ae.mitevel.dari.core.local.dao.PaymentCardDao
import ae.mitevel.dari.core.local.entity.CardType
import ae.mitevel.dari.core.local.entity.PaymentCard
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.AuctioneerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.AuctioneerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerIndividualRegistration
import ae.mitevel.dari.core.local.entity.application.EvaluatorCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.EvaluatorEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.OffPlanAdvertisementPermit
import ae.mitevel.dari.core.local.entity.application.OffPlanMarketingPermit
import ae.mitevel.dari.core.local.entity.application.PrimaryDeveloperRegistration
import ae.mitevel.dari.core.local.entity.application.RealStateForeignExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateLocalExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateProjectLaunch
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.datasource.PaymentDataSource
import ae.mitevel.dari.core.remote.request.InitPaymentRequest
import ae.mitevel.dari.core.remote.request.PaymentServiceRequest
import ae.mitevel.dari.core.utils.first
import ae.mitevel.dari.core.utils.networkOnlyFlow
import ae.mitevel.dari.core.utils.networkOnlyLiveData
import ae.mitevel.dari.core.utils.networkOnlySuspend
import ae.mitevel.dari.core.utils.resultLiveData

import androidx.lifecycle.LiveData

import javax.inject.Inject

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * Both dependencies are internal properties, so code in the same module can reach the DAO and the
 * remote source directly.
 */
class PaymentRepoImpl @Inject constructor(
    internal val cardsDao: PaymentCardDao,
    internal val paymentRemote: PaymentDataSource,
) : PaymentRepo {

    companion object {}


    override suspend fun deletePaymentCard(cardId: String) = withContext(Dispatchers.IO) {
    }

    /**
     * Fetching goes to getPaymentBreakdownResult with the type, step and id, and
     * paymentBreakdownFor then shapes the raw response for that application type.
     */
    override fun getPaymentBreakdown(
        applicationId: Long,
        applicationType: ApplicationType,
        currentApplicationStep: ApplicationStep,
    ) = networkOnlyLiveData(
        { getPaymentBreakdownResult(applicationType, this, applicationId, currentApplicationStep) },
        { paymentBreakdownFor(applicationType, it) },
    )

    /**
     * The mapper unwraps result with !!, so a response whose result is null throws
     * NullPointerException instead of emitting a value; the confirmation calls below behave the
     * same way.
     */
    override fun getValuationCertificatePaymentBreakdown(
        applicationId: Long
    ) = networkOnlyLiveData(
        { paymentRemote.getValuationCertificatePaymentBreakdown(applicationId) },
        { it.result!! },
    )

    /**
     * Same request-then-unwrap split as the other breakdowns, but the value comes back from a
     * suspend call rather than through LiveData.
     */
    override suspend fun getOffPlanPaymentBreakdown(applicationId: Long) =
        networkOnlySuspend(
            { requestOffPlanPaymentBreakdown(applicationId) },
            { unwrapOffPlanPaymentBreakdown(it) },
        )

    /**
     * Returns a Flow instead of LiveData, keeping the same request-then-unwrap split.
     */
    override fun getMusatahaRegistrationPaymentBreakdown(applicationId: Long) =
        networkOnlyFlow(
            { requestMusatahaRegistrationPaymentBreakdown(applicationId) },
            { unwrapMusatahaRegistrationPaymentBreakdown(it) },
        )

    /**
     * The first lambda supplies cards from the DAO, the second sends the raw card details to the
     * remote service, and the third writes a local PaymentCard.
     */
    override fun addPaymentCard(
        cardNumber: String,
        expiryMonth: String,
        expiryYear: String,
        cvv: String,
    ) = resultLiveData(
        { cardsDao.getLastUpdatedCardsLiveData()!!.first() },
        {
            paymentRemote.addPaymentCard(cardNumber, expiryMonth, expiryYear, cvv)
        },
        {
            // Local card id: 24 random alphanumeric characters
            val charPool = ('0'..'9') + (('A'..'Z') + ('a'..'z'))
            // The pool holds 62 characters, so each id is one of 62^24 strings; the id is
            // generated locally and not taken from the remote response.
            val id = (1..24).map { charPool.random(Random) }.joinToString("")
            val cardType = CardType.getCardTypeByNumber(cardNumber)
            // Only the last four digits are stored, so 4111111111111111 gives 1111, and the CVV is
            // never written locally. toInt throws NumberFormatException for a non-numeric expiry
            // such as "0a", and substring throws if the card number is shorter than four
            // characters.
            cardsDao.insertPaymentCard(
                PaymentCard(
                    id,
                    cardType.scheme,
                    expiryMonth.toInt(),
                    expiryYear.toInt(),
                    cardNumber.substring(cardNumber.length - 4),
                    true,
                    System.currentTimeMillis(),
                )
            )
        }
    )

    /**
     * The response is reduced to status, message, error code and checkout URL by the mapper.
     */
    override fun payService(
        paymentServiceRequest: PaymentServiceRequest,
        request: InitPaymentRequest,
    ) = networkOnlyLiveData(
        { PayServiceFetcher(this, paymentServiceRequest, request)() },
        { PayServiceResponseMapper()(it) }
    )

    /**
     * Unlike payService, the result passes through without !!, so a missing result reaches
     * observers as null instead of throwing.
     */
    override fun payServiceWithWallet(
        paymentServiceRequest: PaymentServiceRequest,
        request: InitPaymentRequest,
    ) = networkOnlyLiveData(
        { PayServiceWithWalletFetcher(this, paymentServiceRequest, request)() },
        { it.result }
    )

    /**
     * The confirmation JSON string goes to the remote source unchanged.
     */
    override fun confirmPayment(confirmPaymentJson: String) =
        networkOnlyLiveData(
            {
                paymentRemote.confirmPayment(confirmPaymentJson)
            },
            { it.result!! }
        )

    /**
     * The eight registration types go to confirmBrokerPaymentSuccess, the five permit and
     * exhibition types go to confirmPermitServicesPayment, and every other type falls through to
     * confirmValuationCertificatePaymentSuccess. For example, OffPlanMarketingPermit takes the
     * second branch, while a type listed in neither array is confirmed as a valuation certificate.
     */
    override fun confirmPaymentForFullStackServices(applicationId: Long,applicationType: ApplicationType) =
        if (applicationType in arrayOf(
                AuctioneerEmployeeRegistration,
                AuctioneerCompanyRegistration,
                BrokerEmployeeRegistration,
                BrokerCompanyRegistration,
                PrimaryDeveloperRegistration,
                BrokerIndividualRegistration,
                EvaluatorCompanyRegistration,
                EvaluatorEmployeeRegistration)
        )
            networkOnlyLiveData(
                {
                    paymentRemote.confirmBrokerPaymentSuccess(applicationId)
                },
                { it.result!! }
            )
        else if (applicationType in arrayOf(
                OffPlanAdvertisementPermit,
                OffPlanMarketingPermit,
                RealStateProjectLaunch,
                RealStateLocalExhibition,
                RealStateForeignExhibition)
            ){
            networkOnlyLiveData(
                {
                    paymentRemote.confirmPermitServicesPayment(applicationId)
                },
                { it.result!! }
            )
        }
        else
            networkOnlyLiveData(
                {
                    paymentRemote.confirmValuationCertificatePaymentSuccess(applicationId)
                },
                { it.result!! }
            )
}
