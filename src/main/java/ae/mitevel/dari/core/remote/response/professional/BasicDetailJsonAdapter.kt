/*
 * Converts BasicDetail to and from JSON objects with Moshi, delegating each value to a boxed Long,
 * String, Boolean or Int adapter from the given Moshi. fromJson tracks which of the 13 properties
 * appeared in a bit mask and uses the plain constructor when all did, otherwise the Kotlin
 * default-argument constructor. toJson writes every property in declaration order. The reflective
 * constructor lookup is cached in a field shared across calls.
 */
package ae.mitevel.dari.core.remote.response.professional

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BasicDetailJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<BasicDetail>() {
	/**
	 * Name order fixes the index selectName returns, so each when branch in fromJson must keep the
	 * same position as its name here; reordering only one side stores values in the wrong
	 * property.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id", "creationTimestamp",
			"updateTimestamp", "companyId", "userId", "applicationId", "active", "professionTypeId",
			"municipalityId", "companyName", "professionClassificationId", "trackingState",
			"entityIdentifier")

	/**
	 * The boxed Long type lets this adapter return null for a JSON null; one instance serves all
	 * seven Long properties.
	 */
	private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
			emptySet(), "id")

	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "creationTimestamp")

	private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
			moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

	private val nullableIntAdapter: JsonAdapter<Int?> =
			moshi.adapter(Int::class.javaObjectType, emptySet(), "trackingState")

	/**
	 * Holds the default-argument constructor after its first lookup; volatile makes the stored
	 * reference visible to other threads, and a race at most repeats the lookup.
	 */
	@Volatile
	private var constructorRef: Constructor<BasicDetail>? = null

	override fun fromJson(reader: JsonReader): BasicDetail {
		var result0: BasicDetail?
		var id: Long? = null
		var creationTimestamp: String? = null
		var updateTimestamp: String? = null
		var companyId: Long? = null
		var userId: Long? = null
		var applicationId: Long? = null
		var active: Boolean? = null
		var professionTypeId: Long? = null
		var municipalityId: Long? = null
		var companyName: String? = null
		var professionClassificationId: Long? = null
		var trackingState: Int? = null
		var entityIdentifier: String? = null
		// All 32 bits start set, and each property read clears its own bit (bit 0 for id up to bit
		// 12 for entityIdentifier), so a bit still set marks a property absent from the JSON; an
		// explicit JSON null still clears it.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			// A repeated name is read again, and its last value wins.
			when (reader.selectName(options)) {
				0 -> {
					id = nullableLongAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					creationTimestamp = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffd.toInt()
				}
				2 -> {
					updateTimestamp = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffb.toInt()
				}
				3 -> {
					companyId = nullableLongAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffff7.toInt()
				}
				4 -> {
					userId = nullableLongAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffef.toInt()
				}
				5 -> {
					applicationId = nullableLongAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffdf.toInt()
				}
				6 -> {
					active = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffbf.toInt()
				}
				7 -> {
					professionTypeId = nullableLongAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffff7f.toInt()
				}
				8 -> {
					municipalityId = nullableLongAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffeff.toInt()
				}
				9 -> {
					companyName = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffdff.toInt()
				}
				10 -> {
					professionClassificationId = nullableLongAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffbff.toInt()
				}
				11 -> {
					trackingState = nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffff7ff.toInt()
				}
				12 -> {
					entityIdentifier = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffefff.toInt()
				}
				-1 -> {
					// Names not in options are skipped together with their values.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// -8192 is -1 with bits 0 through 12 cleared, meaning all 13 properties were seen; if only
		// id was missing, mask0 is -8191 and the else branch runs.
		if (mask0 == -8192) {
			result0 = BasicDetail(id = id, creationTimestamp = creationTimestamp,
					updateTimestamp = updateTimestamp, companyId = companyId, userId = userId,
					applicationId = applicationId, active = active,
					professionTypeId = professionTypeId, municipalityId = municipalityId,
					companyName = companyName, professionClassificationId =
							professionClassificationId, trackingState = trackingState,
					entityIdentifier = entityIdentifier)
		} else {
			// Some properties were absent: the synthetic constructor applies their defaults by mask
			var localConstructor = this.constructorRef
			if (localConstructor == null) {
				// The parameters are the 13 property types in order, then a primitive int for the
				// mask and the marker type Kotlin adds to default-argument constructors; they must
				// match BasicDetail exactly.
				localConstructor = BasicDetail::class.java.getDeclaredConstructor(
						Long::class.javaObjectType, String::class.java, String::class.java,
						Long::class.javaObjectType, Long::class.javaObjectType,
						Long::class.javaObjectType, Boolean::class.javaObjectType,
						Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
						Long::class.javaObjectType, Int::class.javaObjectType, String::class.java,
						Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
				this.constructorRef = localConstructor
			}
			// Each property whose mask bit is still set receives its declared default; the
			// trailing null fills the marker parameter.
			result0 = localConstructor.newInstance(id, creationTimestamp, updateTimestamp,
					companyId, userId, applicationId, active, professionTypeId, municipalityId,
					companyName, professionClassificationId, trackingState, entityIdentifier,
					mask0, null)
		}
		return result0
	}

	/**
	 * A null input throws instead of writing JSON null. Null properties are still named here, and
	 * the writer's serializeNulls setting decides whether they appear in the output.
	 */
	override fun toJson(writer: JsonWriter, `value_`: BasicDetail?) {
		if (`value_` == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		nullableLongAdapter.toJson(writer, value_.id)
		writer.name("creationTimestamp")
		nullableStringAdapter.toJson(writer, value_.creationTimestamp)
		writer.name("updateTimestamp")
		nullableStringAdapter.toJson(writer, value_.updateTimestamp)
		writer.name("companyId")
		nullableLongAdapter.toJson(writer, value_.companyId)
		writer.name("userId")
		nullableLongAdapter.toJson(writer, value_.userId)
		writer.name("applicationId")
		nullableLongAdapter.toJson(writer, value_.applicationId)
		writer.name("active")
		nullableBooleanAdapter.toJson(writer, value_.active)
		writer.name("professionTypeId")
		nullableLongAdapter.toJson(writer, value_.professionTypeId)
		writer.name("municipalityId")
		nullableLongAdapter.toJson(writer, value_.municipalityId)
		writer.name("companyName")
		nullableStringAdapter.toJson(writer, value_.companyName)
		writer.name("professionClassificationId")
		nullableLongAdapter.toJson(writer, value_.professionClassificationId)
		writer.name("trackingState")
		nullableIntAdapter.toJson(writer, value_.trackingState)
		writer.name("entityIdentifier")
		nullableStringAdapter.toJson(writer, value_.entityIdentifier)
		writer.endObject()
	}

	/**
	 * The capacity of 33 is the exact length of GeneratedJsonAdapter(BasicDetail), which is 21 +
	 * 11 + 1 characters.
	 */
	override fun toString(): String = buildString(33) {
		append("GeneratedJsonAdapter(").append("BasicDetail").append(')')
	}
}
