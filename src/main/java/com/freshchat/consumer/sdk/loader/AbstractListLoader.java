/*
 * Caches a list result between starts, as the single-value loader does. compute runs on the
 * background thread through computeResults, and setResults is the one place a list is stored and
 * delivered. Lists that are replaced, cancelled, or arrive after reset are cleared in place. For
 * that reason, a list handed to this loader must not also be used by other code that still needs
 * its contents.
 */
package com.freshchat.consumer.sdk.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import java.util.List;

public abstract class AbstractListLoader<T> extends AsyncTaskLoader<List<T>> {
    private List<T> results;

    public AbstractListLoader(Context context) {
        super(context);
    }

    public abstract List<T> compute();

    @Override
    public List<T> loadInBackground() {
        return computeResults();
    }

    @Override
    public void deliverResult(List<T> list) {
        setResults(list);
    }

    @Override
    public void onCanceled(List<T> list) {
        discardResults(list);
    }

    @Override
    public void onReset() {
        onStopLoading();

        // The cached list is emptied, not just dropped, so any holder of the same list sees it
        // empty.
        if (results != null && results.size() > 0) {
            results.clear();
        }

        results = null;
    }

    @Override
    public void onStartLoading() {
        if (results != null) {
            setResults(results);
        }

        if (takeContentChanged() || results == null) {
            forceLoad();
        }
    }

    @Override
    public void onStopLoading() {
        cancelLoad();
    }

    // Keeps the new list, delivers it while started and clears the replaced one.
    public void setResults(List<T> list) {
        // After reset the incoming list is emptied and not kept.
        if (isReset()) {
            if (list != null) {
                list.clear();
            }
            return;
        }

        List<T> old = this.results;
        results = list;

        if (isStarted()) {
            super.deliverResult(list);
        }

        // onStartLoading passes the cached list back in, and the identity check stops the list
        // just delivered from being cleared.
        if (old != null && old != list && old.size() > 0) {
            old.clear();
        }
    }

    public List<T> computeResults() {
        return compute();
    }

    public void discardResults(List<T> list) {
        if (list != null && list.size() > 0) {
            list.clear();
        }
    }
}
