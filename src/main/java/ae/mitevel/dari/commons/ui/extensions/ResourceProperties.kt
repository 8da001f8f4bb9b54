package ae.mitevel.dari.commons.ui.extensions

import ae.mitevel.dari.core.local.entity.company.CompanyOrigin
import ae.mitevel.dari.core.local.entity.company.CompanyType
import ae.mitevel.dari.core.local.entity.project.ProjectPropertyType

/**
 * Property forms of the string-resource mappers, for callers that read them as properties.
 */
val CompanyOrigin.stringRes: Int
    get() = getStringRes()

val CompanyType.stringRes: Int
    get() = getStringRes()

val ProjectPropertyType.projectPropertyTypeStringRes: Int
    get() = getProjectPropertyTypeStringRes()
