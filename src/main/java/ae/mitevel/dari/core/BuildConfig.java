package ae.mitevel.dari.core;

public final class BuildConfig {

}
