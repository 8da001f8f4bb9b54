package ae.mitevel.dari;

public final class BuildConfig {
  public static final String VERSION_NAME = "1.7.8";
}
