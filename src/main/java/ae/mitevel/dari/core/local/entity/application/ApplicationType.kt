/*
 * Sealed, Parcelable root for application kinds, and its subclasses must share this module and
 * package.
 */
package ae.mitevel.dari.core.local.entity.application

import android.os.Parcelable

sealed class ApplicationType : Parcelable
