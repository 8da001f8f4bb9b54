package ae.mitevel.dari;

public final class R {
  public static final class string {
  }

  public static final class mipmap {
  }

  public static final class xml {
  }

  public static final class bool {
  }
}
