/*
 * Adapts a Kotlin no-argument function to a Listener: invoke forwards to _internalCallbackInvoke,
 * and the sourceId passed to the constructor is not stored.
 */
package ae.mitevel.dari.features.application.review.generated.callback;

public final class Function0 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final Listener mListener;

    public Function0(final Listener listener, final int sourceId) {
        this.mListener = listener;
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
