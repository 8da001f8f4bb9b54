package ae.mitevel.dari.features.application.rentPayment;

public final class R {
    public static final class navigation {
    }

    public static final class id {
    }
}
