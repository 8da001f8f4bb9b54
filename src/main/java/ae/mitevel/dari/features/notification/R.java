package ae.mitevel.dari.features.notification;

public final class R {

    public static final class id {
    }

    public static final class layout {
    }

    public static final class navigation {
    }
}
