package ae.mitevel.dari.features.login;

public final class BuildConfig {
}
