/*
 * Adapts a Listener to Kotlin's no-argument function type, so a binding can pass it where a lambda
 * returning nothing is expected; invoke runs the callback and returns null.
 */
package ae.mitevel.dari.features.contracts.generated.callback;

public final class Function0 implements kotlin.jvm.functions.Function0 {
    public final Listener mListener;

    public Function0(Listener listener, int sourceId ) {
        mListener = listener;
    }

    @Override
    public final java.lang.Object invoke() {
        mListener._internalCallbackInvoke(
);
        return null;
    }

    public interface Listener {
        void _internalCallbackInvoke();
    }
}
