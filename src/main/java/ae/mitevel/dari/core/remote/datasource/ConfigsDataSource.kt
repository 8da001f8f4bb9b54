/*
 * Wraps ConfigsService calls for force-update data, intro pages, lease amendment charges and push
 * token registration, passing each through getResult from BaseDataSource.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.service.ConfigsService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

class ConfigsDataSource(
    private val configsService: ConfigsService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) :
    BaseDataSource(moshi, tokenExpirationFlow) {

    suspend fun getForceUpdate() = getResult { configsService.getForceUpdate() }

    suspend fun getIntroPages() = getResult { configsService.getIntroPages() }

    suspend fun getLeaseAmendmentCharges() =
        getResult { configsService.getLeaseAmendmentCharges() }

    /**
     * Sends the token and device identifier as a string map under the keys notificationToken and
     * deviceKey, which is the body passed to sendFCMTokenToBE.
     */
    suspend fun sendFCMTokenToBE(fcmToken: String, deviceID: String) = getResult {
        val mapOfParams: Map<String, String> =
            mapOf("notificationToken" to fcmToken, "deviceKey" to deviceID)
        configsService.sendFCMTokenToBE(mapOfParams)
    }
}
