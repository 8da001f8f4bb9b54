package ae.mitevel.dari.deepLinkPushNotification.ext

fun String.matchesUrl(
    pattern: String,
    wildcards: Array<String>? = null,
    ignoreCase: Boolean = true
): Boolean {
    if (isBlank() && pattern.isBlank()) return false

    val patPaths = pattern.split(" ", "/").filter { it.isNotBlank() }
    val valPaths = split(" ", "/").filter { it.isNotBlank() }.toMutableList()

    if (valPaths.isEmpty()) return false
    if (patPaths.isEmpty() || patPaths.size > valPaths.size) return false

    // Separate the query string from the last path segment
    val lastValPathParts = valPaths.last().split("?")

    // Expected query parameters can't match a value without a query string
    if (lastValPathParts.size <= 1 && !wildcards.isNullOrEmpty()) {
        return false
    }

    valPaths.removeLast()
    valPaths.add(lastValPathParts.first())

    // Find the first non-wildcard segment in pattern, a pattern made only of wildcards matches anything
    val firstPatIndex = patPaths.indexOfFirst { it != "*" }.takeIf { it != -1 } ?: return true

    // Find where that segment starts in the value
    // Use contentEquals to handle case sensitivity
    val firstValIndex =
        valPaths.indexOfFirst { it.contentEquals(patPaths[firstPatIndex], ignoreCase = ignoreCase) }
            .takeIf { it != -1 } ?: return false

    // Check if patterns match by comparing each following segment, wildcards match any segment;
    // a pattern segment past the value's last segment matches nothing
    var patIndex = firstPatIndex
    var patternMatch = true

    for (valIndex in firstValIndex + 1 until patPaths.size - firstPatIndex + firstValIndex) {
        if (patternMatch) {
            patIndex++
            patternMatch = valIndex < valPaths.size && (patPaths[patIndex] == "*" || valPaths[valIndex] == patPaths[patIndex])
        }
    }

    // If pattern paths don't match, return early
    if (!patternMatch) {
        return false
    }

    // Check query parameters if they are expected
    if (!wildcards.isNullOrEmpty()) {
        val valQueryList = lastValPathParts.last().split("&").takeIf { it.isNotEmpty() }
        if (valQueryList == null || wildcards.size > valQueryList.size) {
            return false
        }

        // Parse query strings
        val valQueries = valQueryList
            .filter { it.isNotBlank() }
            .map { it.split("=") }
            .filter { it.size == 2 }
            .associate { it[0].lowercase() to it[1] }

        val patQueries = wildcards
            .map { it.split("=") }
            .filter { it.size == 2 }
            .associate { it[0].lowercase() to it[1] }

        // Check each required query parameter
        return patQueries.all { (key, expectedValue) ->
            expectedValue.contentEquals(valQueries[key], ignoreCase = ignoreCase) ||
                (expectedValue == "*" && valQueries.containsKey(key))
        }
    }

    return true
}

/**
 * Compares two URLs and returns a map of wildcard values found in the provided value.
 *
 * @param value The actual URL string from which wildcard values is being extracted (must not be null).
 * @param path The URL pattern containing wildcards (*).
 * @param keysQueryPatterns Optional array of query template keys indicating which query parameters to check (can be null).
 *
 * @return A map containing the extracted wildcard values, or an empty map if:
 *   - The value string is blank
 *   - The path is blank and no query patterns are given
 *   - The value path contains no segments
 *   - The path contains no segment other than wildcards
 *   - The first non-wildcard segment of the path isn't found in the value
 *
 * For path wildcards the map keys are the indices of the matching segments in the actual URL and the
 * values are those segments. For query wildcards the keys have the form "key=*" and the values are the
 * corresponding query values of the actual URL.
 *
 */
fun getWildCardsValues(
    value: String,
    path: String = "",
    keysQueryPatterns: Array<String>? = null,
    ignoreCase: Boolean = true
): LinkedHashMap<String, String> {
    val wildcards = LinkedHashMap<String, String>()

    if (value.isBlank() || (path.isBlank() && keysQueryPatterns.isNullOrEmpty())) return wildcards

    val valuePaths = value.split(" ", "/").filter { it.isNotBlank() }.toMutableList()

    if (valuePaths.isEmpty()) return wildcards

    // Separate the query string from the last path segment
    val lastValPathParts = valuePaths.last().split("?")

    if (lastValPathParts.size > 1) {
        valuePaths.removeLast()
        valuePaths.add(lastValPathParts.first())
    }

    val valueTemplatePaths = path.split(" ", "/").filter { it.isNotBlank() }

    if (valueTemplatePaths.isNotEmpty() && valueTemplatePaths.size <= valuePaths.size) {
        val firstTemplateIndex =
            valueTemplatePaths.indexOfFirst { it != "*" }.takeIf { it != -1 } ?: return wildcards

        // Find where the first non-wildcard segment of the template starts in the value
        val firstValueIndex =
            valuePaths.indexOfFirst { it.contentEquals(valueTemplatePaths[firstTemplateIndex], ignoreCase) }
                .takeIf { it != -1 } ?: return wildcards

        // Extract the values at the wildcard positions that follow, up to the value's last segment
        var patIndex = firstTemplateIndex

        for (valIndex in firstValueIndex + 1 until minOf(valueTemplatePaths.size - firstTemplateIndex + firstValueIndex, valuePaths.size)) {
            patIndex++
            if (valueTemplatePaths[patIndex] == "*") {
                wildcards[valIndex.toString()] = valuePaths[valIndex]
            }
        }
    }

    if (!keysQueryPatterns.isNullOrEmpty()) {
        val valQueryList = lastValPathParts.last().split("&").takeIf { it.isNotEmpty() }

        if (valQueryList != null) {
            // Parse query strings for both value and template
            val valQueries = valQueryList
                .filter { it.isNotBlank() }
                .map { it.split("=") }
                .filter { it.size == 2 }
                .associate { it[0].lowercase() to it[1] }

            val templateQueries = keysQueryPatterns
                .map { it.split("=") }
                .filter { it.size == 2 }
                .associate { it[0].lowercase() to it[1] }

            // Add wildcard values from query parameters
            for ((key, templateValue) in templateQueries) {
                val valueQueryParam = valQueries[key]
                if (valueQueryParam != null && templateValue == "*") {
                    wildcards["$key=*"] = valueQueryParam
                }
            }
        }
    }

    return wildcards
}

/**
 * The form the link resolver calls: path wildcard values are keyed by their order ("0", "1", ...),
 * query wildcards by "key=*".
 */
fun String.getWildCardsValues(
    pattern: String = "",
    wildcards: Array<String>? = null
): LinkedHashMap<String, String> {
    var index = 0
    return getWildCardsValues(this, pattern, wildcards).entries.associateTo(LinkedHashMap()) { (key, value) ->
        (if (key.endsWith("=*")) key else (index++).toString()) to value
    }
}

fun LinkedHashMap<String, String>.getWildCardsValueOrDefault(
    queryKey: String,
    defaultValue: String = "",
): String = this[queryKey.lowercase()] ?: defaultValue
