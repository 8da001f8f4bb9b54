package ae.mitevel.dari.features.contractaccepted;

public final class R {

    public static final class color {
    }

    public static final class id {
    }

    public static final class layout {
    }

    public static final class navigation {
    }
}
