/*
 * Room table row counting residential units by bedroom size for one property type of a project,
 * with asList turning the nullable counts into name and count pairs that leave out unset sizes.
 */
package ae.mitevel.dari.core.local.entity.project

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ProjectResidentialRoomsBreakdown(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val projectId: Long,
    val type: ProjectPropertyType,
    val studio: Int?,
    val oneBedroom: Int?,
    val twoBedroom: Int?,
    val threeBedroom: Int?,
    val fourBedroom: Int?,
    val fiveBedroom: Int?,
    val sixBedroom: Int?,
    val sevenBedroom: Int?,
    val eightBedroom: Int?,
    val nineBedroom: Int?,
    val tenBedroom: Int?,
    val elevenBedroom: Int?,
    val twelveBedroom: Int?,
    val thirteenBedroom: Int?,
    val fourteenBedroom: Int?,
    val fifteenBedroom: Int?,
) {
    // Room counts that are set, keyed by field name
    @Suppress("UNCHECKED_CAST")
    fun asList(): ArrayList<Pair<String, Int>> {
        val list = ArrayList<Pair<String, Int>>()
        // Pairs each count with its property name in fixed order from studio to fifteenBedroom;
        // nulls are filtered out first, so the unchecked cast to Pair<String, Int> only ever sees
        // non-null counts.
        listOf(
            "studio" to studio,
            "oneBedroom" to oneBedroom,
            "twoBedroom" to twoBedroom,
            "threeBedroom" to threeBedroom,
            "fourBedroom" to fourBedroom,
            "fiveBedroom" to fiveBedroom,
            "sixBedroom" to sixBedroom,
            "sevenBedroom" to sevenBedroom,
            "eightBedroom" to eightBedroom,
            "nineBedroom" to nineBedroom,
            "tenBedroom" to tenBedroom,
            "elevenBedroom" to elevenBedroom,
            "twelveBedroom" to twelveBedroom,
            "thirteenBedroom" to thirteenBedroom,
            "fourteenBedroom" to fourteenBedroom,
            "fifteenBedroom" to fifteenBedroom,
        ).filter { pair ->
            pair.second != null
        }.map { pair ->
            pair as Pair<String, Int>
        }.forEach { pair ->
            list.add(pair)
        }
        // Example: studio 2, oneBedroom null, twoBedroom 0 gives [studio to 2, twoBedroom to 0]; a
        // zero count stays in, and all-null counts give an empty list.
        return list
    }
}
