package ae.mitevel.dari.commons.ui;

public final class BuildConfig {
}
