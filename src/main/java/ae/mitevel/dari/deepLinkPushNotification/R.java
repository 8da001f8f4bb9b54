package ae.mitevel.dari.deepLinkPushNotification;

public final class R {
  public static final class color {
  }

  public static final class drawable {
  }

  public static final class mipmap {
  }

  public static final class string {
  }
}
