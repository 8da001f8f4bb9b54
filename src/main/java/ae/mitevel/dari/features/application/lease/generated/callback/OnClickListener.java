/*
 * Forwards View clicks to a Listener together with a source id fixed at construction, so one
 * listener can tell which bound view fired.
 */
package ae.mitevel.dari.features.application.lease.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class OnClickListener implements View.OnClickListener {
  public final Listener mListener;

  public final int mSourceId;

  public OnClickListener(Listener listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public final void onClick(View view) {
    Callback.onClick_enter(view);
    try {
      mListener._internalCallbackOnClick(mSourceId);
    } finally {
      // Because this sits in the finally block, the exit call runs even when the listener throws,
      // keeping the enter and exit calls paired.
      Callback.onClick_exit();
    }
  }

  public interface Listener {
    void _internalCallbackOnClick(int sourceId);
  }
}
