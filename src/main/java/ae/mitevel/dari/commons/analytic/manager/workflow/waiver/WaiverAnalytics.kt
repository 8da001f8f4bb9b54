/*
 * Declares the analytics events for adding or removing a musateh, each carrying common application
 * data and the Buyer.
 */
package ae.mitevel.dari.commons.analytic.manager.workflow.waiver

import ae.mitevel.dari.commons.analytic.manager.workflow.CommonApplicationData
import ae.mitevel.dari.core.local.entity.Buyer

interface WaiverAnalytics {

    fun addNewMusateh(data: CommonApplicationData?, musateh: Buyer)

    fun removeNewMusateh(data: CommonApplicationData?, musateh: Buyer)
}
