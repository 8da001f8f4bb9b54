/*
 * Declares an empty class that has no members, state or behavior.
 */
package ae.mitevel.dari.localization

class LocalizationManager
