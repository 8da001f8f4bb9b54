/*
 * Holds the data binding id of the viewModel variable, used by setVariable.
 */
package ae.mitevel.dari.features.application.mortgage;

public class BR {
  public static final int viewModel = 21;
}
