/*
 * Three allowed MIME types, exposed to Java as a static field.
 */
package ae.mitevel.dari.commons.views.filepicker

object MIME {
    @JvmField
    val allowedTypes = arrayOf("application/pdf", "image/jpeg", "image/png")
}
