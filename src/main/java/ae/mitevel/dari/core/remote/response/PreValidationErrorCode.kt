/*
 * Lists the pre-validation error codes, each keyed by its own name, plus UNKNOWN.
 */
package ae.mitevel.dari.core.remote.response

enum class PreValidationErrorCode(val key: String) {

    VAL008("VAL008"),
    VAL012("VAL012"),
    VAL061("VAL061"),
    VAL069("VAL069"),
    VAL081("VAL081"),
    VAL092("VAL092"),
    VAL150("VAL150"),
    VAL999("VAL999"),
    UNKNOWN("");

    companion object
}
