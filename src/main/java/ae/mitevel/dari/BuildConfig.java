package ae.mitevel.dari;

public final class BuildConfig {
}
