/*
 * Provides Room type converters in two pairs: Date to epoch-millisecond Long and back, and a list
 * of nullable strings to JSON text and back. Every converter returns null for null input. The two
 * JSON converters also return null when Moshi throws JsonDataException.
 */
package ae.mitevel.dari.core.local.convertor

import ae.mitevel.dari.core.utils.getMoshiObject
import androidx.room.TypeConverter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types
import java.util.Date

object DBTypeConvertor {

    @TypeConverter
    @JvmStatic
    fun fromTimestamp(value: Long?): Date? {
        // Example: 0L becomes the Date at the epoch start.
        return value?.let { Date(it) }
    }

    @TypeConverter
    @JvmStatic
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    @JvmStatic
    fun formJson(list: List<String?>?): String? {
        return try {
            list?.let {
                // The adapter is built for a parameterized List of String, so each element is
                // written as a JSON string.
                getMoshiObject().adapter<List<String?>>(Types.newParameterizedType(MutableList::class.java, String::class.java)).toJson(
                    it
                )
            }
        } catch (e: JsonDataException) {
            // Only JsonDataException is mapped to null; any other exception from Moshi reaches the
            // caller.
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    @TypeConverter
    @JvmStatic
    fun toJson(string: String?): List<String?>? {
        return try {
            string?.let {
                // Decodes through the raw List adapter and then casts the result; the suppression
                // covers that unchecked cast.
                getMoshiObject().adapter(List::class.java)
                    .fromJson(it) as List<String?>?
            }
        } catch (e: JsonDataException) {
            null
        }
    }

}
