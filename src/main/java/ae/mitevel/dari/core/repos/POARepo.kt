package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.remote.request.AddPoaDetailsRequest
import ae.mitevel.dari.core.remote.response.PartySide
import ae.mitevel.dari.core.remote.response.poa.AddPOAConstants
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import androidx.lifecycle.CoroutineLiveData
import java.util.Date

interface POARepo : ApplicationRepo {
    /**
     * Carries no fields, so one shared instance serves wherever ApplicationRepo expects creation
     * parameters.
     */
    object CreateApplicationParams :
        ApplicationRepo.CreateApplicationParams


    suspend fun addParty(party: Party, side: PartySide): Resource<ApplicationParcel>
    suspend fun removeParty(id: Long): Resource<ApplicationParcel>
    suspend fun fetchPOADail(number: String): Resource<ApplicationWithDetails>
    fun addPOADetails(request: POADetailsRequest): CoroutineLiveData<Resource<String>>
    fun checkoutPOA(): CoroutineLiveData<Resource<String>>
    fun fetchPOAApplicationDetails(id: Long): CoroutineLiveData<Resource<ApplicationStatuses>>

    /**
     * Every field is nullable, so a partly filled form can be passed as it stands.
     */
    data class POADetailsRequest(
        val poaNumber: String?,
        val poaType: String?,
        val poaClassification: String?,
        val poaSource: String?,
        val applicantType: String?,
        val startDate: Date?,
        val endDate: Date?,
        val cityId: Long?,
        val countryId: Long?,
        val attestationNumber: String?
    )

    /**
     * Maps the form values for one step into the remote request shape.
     */
    fun getStepAnalyticsData(
        step: AddPOAConstants.Step,
        request: POADetailsRequest
    ): AddPoaDetailsRequest
}
