/*
 * Three text weights, regular, bold and semi-bold, with no extra data.
 */
package ae.mitevel.dari.core.local.entity.application

enum class TextStyle {
    REGULAR,
    BOLD,
    SEMI_BOLD
}
