/*
 * Turns any value's toString text into a lowercase hex SHA-1 digest.
 */
package ae.mitevel.dari.core.utils

import java.security.MessageDigest

fun Any.hashCodeString(): String =
    MessageDigest.getInstance("SHA-1").digest(this.toString().toByteArray())
        .joinToString("") { "%02x".format(it) }
