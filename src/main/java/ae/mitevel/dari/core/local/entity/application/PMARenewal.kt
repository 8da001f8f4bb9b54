package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

/**
 * Represents the PMA renewal application type.
 * This class is defined as a singleton using Kotlin's `object` keyword.
 * It implements Parcelable to allow it to be passed between Android components.
 * As a `data object`, it gets generated `equals`, `hashCode` and `toString`.
 */
@Parcelize
data object PMARenewal : ApplicationType()
