package ae.mitevel.dari.core;

public final class R {
    public static final class string {
    }
}
