/*
 * Declares an empty public class with no fields, methods or nested types.
 */
package ae.mitevel.dari.deepLinkPushNotification;

public class BR {
}
