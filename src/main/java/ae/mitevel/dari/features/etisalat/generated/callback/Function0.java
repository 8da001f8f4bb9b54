/*
 * Adapts a no-argument Kotlin function to a Listener: each invoke forwards to
 * _internalCallbackInvoke and returns null, and the source id passed to the constructor is not
 * kept.
 */
package ae.mitevel.dari.features.etisalat.generated.callback;

public final class Function0 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final Listener mListener;
    public Function0(Listener listener, int sourceId) {
        this.mListener = listener;
    }

    @Override
    public kotlin.Unit invoke() {
            mListener._internalCallbackInvoke();
            return null;
    }
    public interface Listener {
        void _internalCallbackInvoke();
    }
}
