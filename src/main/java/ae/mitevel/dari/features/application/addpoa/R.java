package ae.mitevel.dari.features.application.addpoa;

public final class R {

    public static final class id {
        public id() {
        }
    }

    public static final class navigation {
    }
}
