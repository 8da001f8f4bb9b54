/*
 * Reads and writes NotificationResponse as an object whose only known key is notification. The
 * nested value goes to the Notification adapter that Moshi supplies, so that adapter's six-field
 * checks apply inside this object. A null or missing notification throws, and other keys are
 * skipped.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationResponse>() {
    /**
     * With a single entry, selectName yields 0 for notification and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("notification")

    private val notificationAdapter: JsonAdapter<Notification> =
        moshi.adapter(
            Notification::class.java,
            emptySet(),
            "notification",
        )

    @Suppress("ktlint:standard:function-signature")
    override fun fromJson(reader: JsonReader): NotificationResponse {
        var notification: Notification? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws unexpectedNull, and errors raised inside the nested
                // adapter pass through unchanged.
                0 ->
                    notification =
                        notificationAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "notification",
                                "notification",
                                reader,
                            )

                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned for the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty, so {} fails here.
        return NotificationResponse(
            notification =
                notification
                    ?: throw Util.missingProperty(
                        "notification",
                        "notification",
                        reader,
                    ),
        )
    }

    @Suppress("ktlint:standard:function-signature")
    override fun toJson(writer: JsonWriter, value_: NotificationResponse?) {
        // A null response is refused unless the adapter is wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notification")
        notificationAdapter.toJson(writer, value_.notification)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationResponse)"
}
