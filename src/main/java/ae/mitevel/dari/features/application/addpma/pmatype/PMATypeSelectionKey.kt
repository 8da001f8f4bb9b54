/*
 * Declares an empty class with no members, state or behaviour.
 */
package ae.mitevel.dari.features.application.addpma.pmatype

class PMATypeSelectionKey
