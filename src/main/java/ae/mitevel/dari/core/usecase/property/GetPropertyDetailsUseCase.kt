package ae.mitevel.dari.core.usecase.property

import ae.mitevel.dari.core.repos.property.PropertyRepo
import javax.inject.Inject

/**
 * Holds the injected PropertyRepo (read by its callers) and declares no members.
 */
class GetPropertyDetailsUseCase @Inject constructor(
    val propertyRepo: PropertyRepo
)
