/*
 * Base class for loaders that produce a single value. loadInBackground runs the subclass's
 * getData, and the last delivered value is cached. A restart redelivers the cached value at once
 * and loads again only when the content has changed or nothing is cached. Reset and cancel drop
 * the cache.
 */
package com.freshchat.consumer.sdk.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

public abstract class AbstractDataLoader<T> extends AsyncTaskLoader<T> {

    private T data;

    public AbstractDataLoader(Context context) {
        super(context);
    }

    public abstract T getData();

    @Override
    public T loadInBackground() {
        return getData();
    }

    @Override
    public void deliverResult(T data) {
        // A result that arrives after reset is thrown away rather than cached.
        if (isReset()) {
            this.data = null;
            return;
        }

        this.data = data;

        // The value is cached even while the loader is stopped and is delivered on the next start.
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    public void onCanceled(T data) {
        this.data = null;
    }

    @Override
    public void onReset() {
        onStopLoading();

        this.data = null;
    }

    @Override
    public void onStartLoading() {
        if (this.data != null) {
            deliverResult(this.data);
        }

        if (takeContentChanged() || this.data == null) {
            forceLoad();
        }
    }

    @Override
    public void onStopLoading() {
        cancelLoad();
    }
}
