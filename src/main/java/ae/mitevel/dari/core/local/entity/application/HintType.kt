/*
 * Five hint kinds as plain constants; INFO_BLUE is distinct from INFO.
 */
package ae.mitevel.dari.core.local.entity.application

enum class HintType {
    INFO,
    SUCCESS,
    ERROR,
    WARNING,
    INFO_BLUE
}
