package ae.mitevel.dari.features.applications.applicationbuilding;

public final class R {
  public static final class layout {
  }

  public static final class navigation {
  }

  public static final class id {
  }
}
