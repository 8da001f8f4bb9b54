package ae.mitevel.dari.features.application.terminatepma;

/**
 * Gets resource identifiers.
 */
public final class R {
  public static final class id {
  }

  public static final class navigation {
  }
}
