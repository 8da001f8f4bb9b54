package ae.mitevel.dari.livechat;

public final class R {

    public static final class string {
    }
}
