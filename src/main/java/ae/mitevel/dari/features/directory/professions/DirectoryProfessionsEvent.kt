/*
 * Closed set of actions for the professions list, each carrying just the data it needs: a phone
 * number, an email, filter items or a whole profession.
 */
package ae.mitevel.dari.features.directory.professions

import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.profession.Profession

sealed class DirectoryProfessionsEvent {
    data class MakeCall(val phone: String) : DirectoryProfessionsEvent()
    data class SendEmail(val email: String) : DirectoryProfessionsEvent()
    data class OpenMainFilters(val filters: List<FilterItem>) : DirectoryProfessionsEvent()
    data class Share(val profession: Profession) : DirectoryProfessionsEvent()
}
