/*
 * Turns HomeDirectoryEntity into a JSON object and back with Moshi. fromJson reads keys in any
 * order and matches each against options by index. It keeps every field in a nullable local and
 * builds the entity only after the object closes and all six fields have been seen. toJson writes
 * the same six names in a fixed order. Both delegate adapters are taken once from the Moshi
 * instance given to the constructor, and one string adapter is reused for all five string fields.
 */
package ae.mitevel.dari.core.local.entity.directory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class HomeDirectoryEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeDirectoryEntity>() {
    /**
     * The position of each name here is the number selectName returns, and fromJson's when
     * branches 0 to 5 depend on it, so reordering this list without moving the branches assigns
     * values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "img",
        "title",
        "titleAr",
        "desc",
        "descAr"
    )

    private val homeDirectoryTypesAdapter: JsonAdapter<HomeDirectoryTypes> =
        moshi.adapter(HomeDirectoryTypes::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "img")

    override fun fromJson(reader: JsonReader): HomeDirectoryEntity {
        // Every field starts as null, so the checks after endObject can tell a key that never
        // appeared from one that did; a repeated key simply overwrites the earlier value.
        var id: HomeDirectoryTypes? = null
        var img: String? = null
        var title: String? = null
        var titleAr: String? = null
        var desc: String? = null
        var descAr: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For input {"img":"a","extra":1,...}, "img" selects index 1 and is read as a string,
            // while "extra" matches nothing and yields -1.
            when (reader.selectName(options)) {
                0 -> {
                    id = homeDirectoryTypesAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here with unexpectedNull,
                    // which is a separate error from the missingProperty thrown later for an
                    // absent key.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    img = stringAdapter.fromJson(reader)
                    if (img == null) {
                        throw Util.unexpectedNull("img", "img", reader)
                    }
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                3 -> {
                    titleAr = stringAdapter.fromJson(reader)
                    if (titleAr == null) {
                        throw Util.unexpectedNull("titleAr", "titleAr", reader)
                    }
                }
                4 -> {
                    desc = stringAdapter.fromJson(reader)
                    if (desc == null) {
                        throw Util.unexpectedNull("desc", "desc", reader)
                    }
                }
                5 -> {
                    descAr = stringAdapter.fromJson(reader)
                    if (descAr == null) {
                        throw Util.unexpectedNull("descAr", "descAr", reader)
                    }
                }
                -1 -> {
                    // An unknown key is dropped along with its value, so extra fields in the input
                    // do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run in field order, so when several keys are absent only the first one,
        // starting with id, is reported.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (img == null) throw Util.missingProperty("img", "img", reader)
        if (title == null) throw Util.missingProperty("title", "title", reader)
        if (titleAr == null) throw Util.missingProperty("titleAr", "titleAr", reader)
        if (desc == null) throw Util.missingProperty("desc", "desc", reader)
        if (descAr == null) throw Util.missingProperty("descAr", "descAr", reader)

        return HomeDirectoryEntity(id, img, title, titleAr, desc, descAr)
    }

    override fun toJson(writer: JsonWriter, value: HomeDirectoryEntity?) {
        // A null value is rejected instead of written as JSON null; callers that need nulls must
        // wrap this adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        // Every property is written, and the order here sets the key order in the output.
        writer.name("id")
        homeDirectoryTypesAdapter.toJson(writer, value.id)

        writer.name("img")
        stringAdapter.toJson(writer, value.img)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("titleAr")
        stringAdapter.toJson(writer, value.titleAr)

        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)

        writer.name("descAr")
        stringAdapter.toJson(writer, value.descAr)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HomeDirectoryEntity)"
}
