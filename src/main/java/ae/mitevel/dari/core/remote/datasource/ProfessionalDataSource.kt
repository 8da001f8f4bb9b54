/*
 * Passes professional-application requests to ProfessionalService as suspending functions, each
 * wrapping its service call in getResult from BaseDataSource. Ids and ApplicationType values
 * become string maps, while request objects go through unchanged. The Moshi instance and the
 * token-expiration flow go only to the base class.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.request.profession.UpdateCustomerRequest
import ae.mitevel.dari.core.remote.request.profession.ValidateThinkPropRequest
import ae.mitevel.dari.core.remote.service.ProfessionalService
import ae.mitevel.dari.core.repos.application.getRemoteKey
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

class ProfessionalDataSource(
	private val service: ProfessionalService,
	moshi: Moshi,
	tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {

	suspend fun initApplication(professionId: Long, applicationType: ApplicationType) = getResult {
		// Both values are sent as strings: the type through getRemoteKey().key and the Long id
		// through toString(), so an id of 42 becomes "42".
		service.initApplication(mapOf("applicationType" to applicationType.getRemoteKey().key, "professionId" to professionId.toString()))
	}

	suspend fun initBrokerApplication(applicationType: ApplicationType) = getResult {
		service.initBrokerApplication(
			hashMapOf<String, String>().apply {
				// Unlike initApplication, only the application type key is sent, with no
				// profession id.
				this["applicationType"] = applicationType.getRemoteKey().key
			}
		)
	}

	suspend fun saveApplication(request: UpdateCustomerRequest) = getResult {
		service.saveApplication(request)
	}


	suspend fun getApplicationDetails(applicationId: Long) = getResult {
		service.getApplicationDetails(applicationId)
	}

	suspend fun checkout(applicationId: Long, applicationType: ApplicationType) = getResult {
		// Sends the same two-key string map as initApplication, with applicationId in place of
		// professionId.
		service.checkout(
			mapOf(
				"applicationType" to applicationType.getRemoteKey().key,
				"applicationId" to applicationId.toString(),
			)
		)
	}

	suspend fun validateThinkPropWithEID(validateThinkPropRequest: ValidateThinkPropRequest) = getResult {
		service.validateThinkPropWithEID(validateThinkPropRequest)
	}

	companion object
}
