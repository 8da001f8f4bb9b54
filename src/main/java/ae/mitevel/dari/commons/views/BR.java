/*
 * Declares the empty public class BR, which has no members at all.
 */
package ae.mitevel.dari.commons.views;

public class BR {}
