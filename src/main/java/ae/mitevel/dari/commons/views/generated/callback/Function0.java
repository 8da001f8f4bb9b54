/*
 * Adapts a Listener to Kotlin's zero-argument function type: invoke forwards to the listener and
 * returns null instead of a Unit instance.
 */
package ae.mitevel.dari.commons.views.generated.callback;

public final class Function0 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final Listener mListener;
    public Function0(Listener listener, int sourceId) {
        mListener = listener;
    }
    @Override
    public final kotlin.Unit invoke() {
        mListener._internalCallbackInvoke();
        return null;
    }
    public interface Listener { void _internalCallbackInvoke(); }
}
