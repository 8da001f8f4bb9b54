package ae.mitevel.dari.features.application.waiverMusataha;

public final class R {
    public static final class navigation {
    }

    public static final class id {
    }
}
