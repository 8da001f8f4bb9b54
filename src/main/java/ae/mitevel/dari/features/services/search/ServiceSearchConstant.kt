/*
 * Declares an empty singleton object with no members.
 */
package ae.mitevel.dari.features.services.search

object ServiceSearchConstant
