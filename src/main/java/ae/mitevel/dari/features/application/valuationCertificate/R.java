package ae.mitevel.dari.features.application.valuationCertificate;

/**
 * Gets resource identifiers.
 */
public final class R {
  public static final class id {
  }

  public static final class navigation {
  }
}
