/*
 * Holds a private lambda that wraps a string in round brackets, e.g. "abc" becomes "(abc)".
 */
package ae.mitevel.dari.features.services.list.sub

private val wrapInParentheses = { string: String -> "($string)" }
