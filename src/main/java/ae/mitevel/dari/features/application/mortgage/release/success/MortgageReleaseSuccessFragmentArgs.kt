/*
 * Holds the navigation arguments for the mortgage release success screen, built from a Bundle by
 * fromBundle. Every key must be present, or IllegalArgumentException is thrown. The non-null
 * values also throw when they are stored as null. Title, description and cta may be present with a
 * null value. The checks run in declaration order, so only the first missing or invalid key is
 * reported.
 */
package ae.mitevel.dari.features.application.mortgage.release.success

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class MortgageReleaseSuccessFragmentArgs (
        val applicationId : Long,
        val applicationNumber : String,
        val title : String?,
        val description : String?,
        val cta : String?,
        val summaryFields : Array<ApplicationField>,
        val applicationType : ApplicationType
) : NavArgs {
    companion object {
@JvmStatic
fun fromBundle(bundle : Bundle) : MortgageReleaseSuccessFragmentArgs {
// Setting the class loader lets parcelable entries, such as the application fields, be
// unmarshalled with this app's classes.
bundle.setClassLoader(MortgageReleaseSuccessFragmentArgs::class.java.classLoader)
        val __applicationId : Long
if (bundle.containsKey("applicationId")) {
// This is a primitive read. Presence is checked first because getLong returns 0 for a missing key,
// which would hide the absence.
__applicationId = bundle.getLong("applicationId")
} else {
throw java.lang.IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
}
val __applicationNumber : String?
if (bundle.containsKey("applicationNumber")) {
__applicationNumber = bundle.getString("applicationNumber")
if (__applicationNumber == null) {
throw java.lang.IllegalArgumentException("Argument \"applicationNumber\" is marked as non-null but was passed a null value.")
}} else {
throw java.lang.IllegalArgumentException("Required argument \"applicationNumber\" is missing and does not have an android:defaultValue")
}
val title : String?
val __title = bundle.containsKey("title")
// The three nullable strings require the key but accept a stored null. For example, a bundle that
// maps title to null yields a null title rather than an error.
if (__title) {
title = bundle.getString("title")
} else {
throw java.lang.IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
}
val description : String?
val __description = bundle.containsKey("description")
if (__description) {
description = bundle.getString("description")
} else {
throw java.lang.IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
}
val cta : String?
val __cta = bundle.containsKey("cta")
if (__cta) {
cta = bundle.getString("cta")
} else {
throw java.lang.IllegalArgumentException("Required argument \"cta\" is missing and does not have an android:defaultValue")
}
        val __summaryFields : Array<ApplicationField>?
if (bundle.containsKey("summaryFields")) {
// Each parcelable element is cast to ApplicationField. An element of any other type throws
// ClassCastException here rather than the argument error.
__summaryFields = (bundle.getParcelableArray("summaryFields")?.map { it as ApplicationField }?.toTypedArray())
if (__summaryFields == null) {
throw java.lang.IllegalArgumentException("Argument \"summaryFields\" is marked as non-null but was passed a null value.")
}} else {
throw java.lang.IllegalArgumentException("Required argument \"summaryFields\" is missing and does not have an android:defaultValue")
}
        val __applicationType : ApplicationType
if (bundle.containsKey("applicationType")) {
// Which branch runs depends only on ApplicationType's declared supertypes, never on the bundle's
// contents.
if (Parcelable::class.java.isAssignableFrom(ApplicationType::class.java) || Serializable::class.java.isAssignableFrom(ApplicationType::class.java)) {
__applicationType = bundle.get("applicationType") as ApplicationType? ?: throw java.lang.IllegalArgumentException(
        "Argument \"applicationType\" is marked as non-null but was passed a null value."
)
} else {
throw java.lang.UnsupportedOperationException(ApplicationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
}
} else {
throw java.lang.IllegalArgumentException("Required argument \"applicationType\" is missing and does not have an android:defaultValue")
}
// The arguments are passed by position, in constructor order.
return MortgageReleaseSuccessFragmentArgs(__applicationId,__applicationNumber,title,description,cta,__summaryFields,__applicationType)
}
    }

}
