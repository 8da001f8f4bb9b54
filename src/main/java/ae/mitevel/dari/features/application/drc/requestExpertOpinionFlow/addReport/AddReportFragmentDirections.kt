/*
 * Defines no navigation actions, and the private constructor prevents creating instances.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.addReport

class AddReportFragmentDirections private constructor() {
    companion object
}
