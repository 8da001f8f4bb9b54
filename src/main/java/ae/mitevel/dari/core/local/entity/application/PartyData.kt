/*
 * Marker type that adds no members; implementers must be Parcelable.
 */
package ae.mitevel.dari.core.local.entity.application

import android.os.Parcelable

interface PartyData : Parcelable
