/*
 * Narrows a flow of mixed values to only its DownloadLicense actions, and every other element is
 * dropped.
 */
package ae.mitevel.dari.features.application.brokerregisterations

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

private inline val Flow<Any>.filterDownloadLicenseFlow: Flow<BrokerRegistrationAction.DownloadLicense>
    get() = filterIsInstance()
