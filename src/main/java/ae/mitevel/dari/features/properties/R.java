package ae.mitevel.dari.features.properties;

public final class R {
  public static final class id {
  }

  public static final class layout {
    public static final int fragment_building = 0x7f0d00b9;

    public static final int fragment_building_unit_selection = 0x7f0d00ba;

    public static final int fragment_properties = 0x7f0d00f4;

    public static final int fragment_property_details = 0x7f0d00f5;

    public static final int fragment_review_property = 0x7f0d00ff;

    public static final int property_blocked_section = 0x7f0d0216;

    public static final int property_details_main_info = 0x7f0d0219;

    public static final int property_details_name_section = 0x7f0d021a;

    public static final int property_details_section = 0x7f0d021c;

    public static final int property_info_row = 0x7f0d021e;
  }

  public static final class navigation {
  }
}
