package ae.mitevel.dari.features.application.musataharegistration;

public final class R {
    public static final class id {
    }

    public static final class navigation {
    }
}
