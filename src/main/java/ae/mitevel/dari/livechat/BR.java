/*
 * Declares no fields or methods; the class is empty.
 */
package ae.mitevel.dari.livechat;

public class BR {
}
