/*
 * The two kinds of input a search view can be set to accept.
 */
package ae.mitevel.dari.commons.views.searchview

enum class InputType
{
    Text,
    Number
}
