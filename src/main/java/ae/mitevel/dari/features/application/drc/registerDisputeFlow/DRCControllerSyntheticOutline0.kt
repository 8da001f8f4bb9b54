package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup

object DRCControllerSyntheticOutline0 {
    // Adds the group to the list and returns a new empty list for the following groups.
    @JvmStatic
    fun addGroupAndStartNew(
        list: ArrayList<ApplicationFieldGroup>,
        group: ApplicationFieldGroup
    ): ArrayList<ApplicationFieldGroup> {
        // The caller's list keeps the group; the returned list is fresh and empty, sharing nothing
        // with it.
        list.add(group)
        return ArrayList()
    }
}
