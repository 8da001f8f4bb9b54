package ae.mitevel.dari.features.application.professional;

public final class R {
  public static final class id {
    public static final int ApplicationId = 2131362488;

    public static final int ApplicationIdBG = 2131362490;

    public static final int toolbar = 2131364608;

    public static final int tvTitle = 2131364558;
  }

  public static final class layout {
    public static final int fragment_broker_registeration = 2131558584;

    public static final int fragment_select_professional = 2131558660;

    public static final int row_document_name_item = 2131558959;
  }

  public static final class navigation {
  }
}
