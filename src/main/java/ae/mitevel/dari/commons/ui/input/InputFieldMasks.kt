/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package ae.mitevel.dari.commons.ui.input

class InputFieldMasks
