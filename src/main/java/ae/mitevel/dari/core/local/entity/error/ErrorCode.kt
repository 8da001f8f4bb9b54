/*
 * Names numeric server error codes; getErrorCode returns the first entry whose codes contain the
 * value, so 838315 yields UAE_PASS_NOT_UPGRADED.
 */
package ae.mitevel.dari.core.local.entity.error

enum class ErrorCode(vararg val code: Long) {

    UAE_PASS_NOT_UPGRADED(838314, 838315),
    UAE_PASS_FOUND_MULTIPLE_PROFILES(838313),
    UAE_PASS_CANT_FETCH_PROFILE(838303),
    EMAIL_ALREADY_VERIFIED_ERROR_CODE(838378),
    EMAIL_LINK_EXPIRED_ERROR_CODE(838379),
    PASSWORD_LINK_EXPIRED_ERROR_CODE(838380),
    ALREADY_LOGGED_IN(838319),
    LINK_EXPIRED(970008),
    INVALID_DEEPLINK_URL(1001),
    TOO_MANY_REQUESTS(9999),
    MIGRATION_ERROR(8888),
    UN_AUTHORIZED(403),
    /**
     * Declares no codes, so getErrorCode returns it only as the fallback.
     */
    UNKNOWN;

    companion object {
        /**
         * Same value as INVALID_DEEPLINK_URL's code.
         */
        const val INVALID_DEEPLINK_URL_CODE = 1001L

        fun getErrorCode(l: Long): ErrorCode {
            return entries.firstOrNull { it.code.contains(l) } ?: UNKNOWN
        }
    }
}
