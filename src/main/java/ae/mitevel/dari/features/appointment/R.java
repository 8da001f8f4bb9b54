package ae.mitevel.dari.features.appointment;

public final class R {
  public static final class color {
  }

  public static final class id {
  }

  public static final class layout {
  }

  public static final class navigation {
  }
}
