/*
 * Declares a parcelable singleton ApplicationType that carries no data.
 */
package ae.mitevel.dari.core.local.entity.application

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data object Unknown : ApplicationType(), Parcelable
