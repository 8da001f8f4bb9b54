package ae.mitevel.dari.features.myprofile;

public final class BuildConfig {
}
