/*
 * Reads and writes NewsContainer as a JSON object with the keys englishNews and arabicNews. Both
 * keys share one adapter for List<LatestNewsResponse>, and Moshi hands each list element to the
 * LatestNewsResponse adapter. fromJson requires both lists to be present and non-null and throws
 * otherwise. toJson writes both keys in a fixed order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NewsContainerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewsContainer>() {
    /**
     * Index 0 is englishNews and 1 is arabicNews, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "englishNews",
            "arabicNews",
        )

    /**
     * Types.newParameterizedType keeps the element type, so Moshi can find an element adapter; a
     * raw List class would not carry it.
     */
    private val listOfLatestNewsResponseAdapter: JsonAdapter<List<LatestNewsResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LatestNewsResponse::class.java,
            ),
            emptySet(),
            "englishNews",
        )

    @Suppress("ktlint:standard:function-signature")
    override fun fromJson(reader: JsonReader): NewsContainer {
        // Null here means the key has not been seen yet; the presence checks run after the loop.
        var englishNews: List<LatestNewsResponse>? = null
        var arabicNews: List<LatestNewsResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "englishNews": null throws unexpectedNull right away, which is a
                // different error from a missing key.
                0 ->
                    englishNews =
                        listOfLatestNewsResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "englishNews",
                                "englishNews",
                                reader,
                            )
                1 ->
                    arabicNews =
                        listOfLatestNewsResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "arabicNews",
                                "arabicNews",
                                reader,
                            )
                -1 -> {
                    // Unknown keys are skipped along with their whole value, even nested arrays,
                    // so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object throws missingProperty here, while an empty list [] is
        // accepted.
        return NewsContainer(
            englishNews =
                englishNews
                    ?: throw Util.missingProperty(
                        "englishNews",
                        "englishNews",
                        reader,
                    ),
            arabicNews =
                arabicNews
                    ?: throw Util.missingProperty(
                        "arabicNews",
                        "arabicNews",
                        reader,
                    ),
        )
    }

    @Suppress("ktlint:standard:function-signature")
    override fun toJson(writer: JsonWriter, value_: NewsContainer?) {
        // Writing a null container is refused; the nullSafe() wrapper is required for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("englishNews")
        listOfLatestNewsResponseAdapter.toJson(writer, value_.englishNews)
        writer.name("arabicNews")
        listOfLatestNewsResponseAdapter.toJson(writer, value_.arabicNews)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NewsContainer)"
}
