package ae.mitevel.dari.features.application.drc.generated.callback;

/**
 * Adapts a no-argument Kotlin function to the Listener. invoke always returns null.
 */
public final class Function0 implements kotlin.jvm.functions.Function0 {
    public final Listener mListener;
    public Function0(Listener listener, int sourceId) {
        this.mListener = listener;
    }

    @Override
    public java.lang.Object invoke() {
        mListener._internalCallbackInvoke();
        return null;
    }
    public interface Listener {
        void _internalCallbackInvoke();
    }
}
