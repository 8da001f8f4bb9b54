/*
 * Five input kinds for a text filter field; CHARACTERS is distinct from TEXT.
 */
package ae.mitevel.dari.core.local.entity.filter

enum class TextInputFilterInputType {
    TEXT,
    NUMBER,
    PHONE,
    EMAIL,
    CHARACTERS
}
