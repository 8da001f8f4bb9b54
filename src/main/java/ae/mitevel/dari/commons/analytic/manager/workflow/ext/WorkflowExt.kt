/*
 * Adds the shared workflow fields to an analytics payload map in place, so each workflow event
 * reports the same screen, application and step keys.
 */
package ae.mitevel.dari.commons.analytic.manager.workflow.ext

import ae.mitevel.dari.commons.analytic.manager.workflow.CommonApplicationData
import ae.mitevel.dari.core.repos.application.getRemoteKey

internal fun HashMap<String, in Any>.addCommonApplicationData(commonApplicationData: CommonApplicationData?) {
    // Without common data (flows that pass none) the map is left as it is.
    if (commonApplicationData == null) return
    // For remote key k and step s, the screenName is screen_k_s_view, and stepName is also added
    // as its own key.
    val remoteKey = commonApplicationData.applicationType.getRemoteKey().key
    this.apply {
        set(
            "screenName",
            "screen_%1\$s_%2\$s_view".format(remoteKey, commonApplicationData.stepName)
        )
        set("applicationId", commonApplicationData.applicationId)
        // A null status state or a null application number leaves its key out rather than writing
        // an empty value.
        commonApplicationData.applicationStatus.state?.let {
            set("applicationStatus", it)
        }
        set("applicationType", remoteKey)
        set("stepName", commonApplicationData.stepName)
        commonApplicationData.applicationNumber?.let {
            set("applicationNumber", it)
        }
    }
}
