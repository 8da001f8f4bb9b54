/*
 * Holds only an empty nested Headers class, with no members.
 */
package ae.mitevel.dari.core.remote

class RequestConstants {
    class Headers

}
