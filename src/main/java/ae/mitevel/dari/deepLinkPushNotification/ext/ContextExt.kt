/*
 * Empty class with no members or behavior.
 */
package ae.mitevel.dari.deepLinkPushNotification.ext

class ContextExt
