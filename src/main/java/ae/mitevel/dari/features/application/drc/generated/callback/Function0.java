package ae.mitevel.dari.features.application.drc.generated.callback;

/**
 * Adapts a no-argument Kotlin function to the Listener. invoke always returns Unit.
 */
public final class Function0 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final Listener mListener;
    public Function0(Listener listener, int sourceId) {
        this.mListener = listener;
    }

    @Override
    public kotlin.Unit invoke() {
        mListener._internalCallbackInvoke();
        return kotlin.Unit.INSTANCE;
    }
    public interface Listener {
        void _internalCallbackInvoke();
    }
}
