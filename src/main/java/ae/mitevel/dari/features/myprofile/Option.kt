/*
 * Named entries of the profile area, from profile details to logout and live chat.
 */
package ae.mitevel.dari.features.myprofile

enum class Option {
    MY_PROFILE,
    MY_WALLET,
    PRIMARY_CONTACT,
    MY_DOCUMENT,
    NOTIFICATION,
    LANGUAGE,
    SUPPORT,
    TERM_CONDITION,
    PRIVACY_POLICY,
    LOGOUT,
    COMPANY_MANAGEMENT,
    LIVE_CHAT
}
