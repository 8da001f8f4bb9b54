package ae.mitevel.dari.features.forceupdate;

public final class R {
  public static final class id {
  }

  public static final class layout {
  }
}
