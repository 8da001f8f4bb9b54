package ae.mitevel.dari.commons.navigation;

public final class R {
    public static final class drawable {
    }

    public static final class id {
    }

    public static final class menu {
    }

    public static final class navigation {
    }

    public static final class string {
    }
}
