/*
 * Declares an empty marker type, with no members, for lease registration data.
 */
package ae.mitevel.dari.core.remote.request

interface LeaseRegistrationDataPart
