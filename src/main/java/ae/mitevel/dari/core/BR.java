/*
 * Declares an empty public class that holds no fields, methods or state.
 */
package ae.mitevel.dari.core;

public class BR {

}
