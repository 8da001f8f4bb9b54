/*
 * Adapts a Kotlin no-argument function to a Listener call and always returns null as its result.
 */
package ae.mitevel.dari.features.application.addpma.generated.callback;

public final class Function0 implements kotlin.jvm.functions.Function0 {

    public final Listener mListener;

    /**
     * sourceId is accepted but not stored, so the listener cannot tell sources apart.
     */
    public Function0(Listener listener, int sourceId) {
        mListener = listener;
    }

    @Override
    public final java.lang.Object invoke() {
        mListener._internalCallbackInvoke();
        return null;
    }

    public interface Listener {
        void _internalCallbackInvoke();
    }
}
