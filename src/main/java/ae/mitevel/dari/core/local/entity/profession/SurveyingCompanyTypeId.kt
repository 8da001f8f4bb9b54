package ae.mitevel.dari.core.local.entity.profession

/**
 * The surveying company categories, by the id the surveyor-type field holds.
 */
enum class SurveyingCompanyTypeId(val id: Long) {
    A(1),
    B(2),
    C(3),
    UNKNOWN(-1);

    companion object {
        fun getType(id: Long?): SurveyingCompanyTypeId = entries.firstOrNull { it.id == id } ?: UNKNOWN
    }
}
