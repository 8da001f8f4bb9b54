package ae.mitevel.dari.livechat;

public final class BuildConfig {
}
