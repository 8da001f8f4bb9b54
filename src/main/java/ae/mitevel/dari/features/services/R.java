package ae.mitevel.dari.features.services;

public final class R {
  public static final class color {
  }

  public static final class id {
  }

  public static final class layout {
    public static final int fragment_search_services=0x7f0d0101;

    public static final int fragment_services=0x7f0d0108;

    public static final int fragment_services_detail=0x7f0d0109;

    public static final int fragment_sub_services=0x7f0d0110;

    public static final int row_horizontal_services=0x7f0d0236;

    public static final int row_service_search=0x7f0d023f;

    public static final int row_services_main=0x7f0d0240;

    public static final int row_services_sub=0x7f0d0241;
  }

  public static final class navigation {
  }
}
