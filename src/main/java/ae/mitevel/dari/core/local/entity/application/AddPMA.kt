/*
 * A stateless singleton application type that can be parcelled between Android components.
 */
package ae.mitevel.dari.core.local.entity.application

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data object AddPMA : ApplicationType(), Parcelable
