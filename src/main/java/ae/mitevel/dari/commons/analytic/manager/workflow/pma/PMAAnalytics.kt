/*
 * Declares the analytics calls made by the PMA flow: fetching a second party, choosing a PMA type,
 * and adding or removing properties, each taking the outcome or identifiers to report.
 */
package ae.mitevel.dari.commons.analytic.manager.workflow.pma

import ae.mitevel.dari.commons.analytic.manager.workflow.CommonApplicationData
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.remote.Result

interface PMAAnalytics {

    fun fetchSecondParty(data: CommonApplicationData?, partyId:String, result: Result<*>)
    fun pmaTypeSelected(applicationType: ApplicationType, pmaType: PMAType)
    fun propertiesAdded(data: CommonApplicationData?, propertiesIds:List<Long>, result: Boolean)
    fun propertyRemoved(data: CommonApplicationData?,  propertiesIds:List<Long>)

}
