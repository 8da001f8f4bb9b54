/*
 * Declares an empty class with no members, fields or behaviour.
 */
package ae.mitevel.dari.core.local.entity

class AuthTokenKt
