/*
 * Maps a card number's prefix, or a scheme name, to a card type carrying its input mask and CVV
 * length.
 */
package ae.mitevel.dari.core.local.entity

enum class CardType(val scheme: String, val mask: List<String>, val cvvLength: Int) {
    VISA("VISA", listOf("####-####-####-####"), 3),
    MASTERCARD("MASTERCARD", listOf("####-####-####-####"), 3),
    AMEX("AMEX", listOf("####-######-#####"), 4),
    UNKNOWN("UNKNOWN", listOf("####-####-####-####"), 3);

    companion object {
        // Detected from the leading digits; anything else is UNKNOWN.
        fun getCardTypeByNumber(number: String): CardType = when {
            number.startsWith("4") -> VISA
            // "5312…" takes 53, which is in 51..55, and "2500…" takes 2500, which is in
            // 2221..2720; a non-numeric prefix gives null and matches neither.
            number.take(2).toIntOrNull() in 51..55 || number.take(4).toIntOrNull() in 2221..2720 -> MASTERCARD
            number.startsWith("34") || number.startsWith("37") -> AMEX
            else -> UNKNOWN
        }

        /**
         * Scheme match ignores case, and a null or unmatched scheme gives UNKNOWN.
         */
        fun getCardTypeByScheme(scheme: String?): CardType =
            entries.firstOrNull { it.scheme.equals(scheme, ignoreCase = true) } ?: UNKNOWN
    }
}
