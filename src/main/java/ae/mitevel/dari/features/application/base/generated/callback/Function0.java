/*
 * Adapts a Kotlin zero-argument function to the Listener interface: each invoke() forwards to
 * _internalCallbackInvoke with no arguments.
 */
package ae.mitevel.dari.features.application.base.generated.callback;

public final class Function0 implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final Listener mListener;

    public Function0(final Listener listener, final int sourceId) {
        mListener = listener;
    }

    @Override
    public final kotlin.Unit invoke() {
        mListener._internalCallbackInvoke();
        return null;
    }

    public interface Listener {

        void _internalCallbackInvoke();
    }
}
