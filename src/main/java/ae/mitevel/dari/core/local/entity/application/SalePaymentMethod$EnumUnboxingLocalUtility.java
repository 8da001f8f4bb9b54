/*
 * Turns code 1 into CASH and 2 into MORTGAGE; any other code throws a NullPointerException.
 */
package ae.mitevel.dari.core.local.entity.application;

public final class SalePaymentMethod$EnumUnboxingLocalUtility {
  public static String name(int i) {
    if (i == 1) {
      return "CASH";
    }
    if (i != 2) {
      throw null;
    }
    return "MORTGAGE";
  }
}
