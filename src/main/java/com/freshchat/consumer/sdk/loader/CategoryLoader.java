/*
 * Loads help categories in the background: the ones matching the given tags when a non-empty tag
 * list was passed, otherwise all categories. The lifecycle overrides only call super, so caching
 * and delivery come from the list loader base class.
 */
package com.freshchat.consumer.sdk.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.freshchat.consumer.sdk.beans.Category;
import com.freshchat.consumer.sdk.repository.ArticleRepository;
import com.freshchat.consumer.sdk.util.CollectionUtils;

import java.util.List;

public class CategoryLoader extends AbstractListLoader<Category> {

    private List<String> tags;
    private final Context context;
    private ArticleRepository repository;

    public CategoryLoader(@NonNull Context context) {
        super(context);
        this.context = context;
        this.repository = new ArticleRepository(context);
    }

    public CategoryLoader(@NonNull Context context, List<String> tags) {
        this(context);
        // An empty tag list is left null, so compute falls back to all categories.
        if (CollectionUtils.isNotEmpty(tags)) {
            this.tags = tags;
        }
    }

    @Override
    public void onForceLoad() {
        super.onForceLoad();
    }

    @Override
    public void onStartLoading() {
        super.onStartLoading();
    }

    @Override
    public void onReset() {
        super.onReset();
    }

    @Override public List<Category> compute() {
        return CollectionUtils.isNotEmpty(tags) ? repository.getCategoriesByTags(tags): repository.getAllCategories();
    }
}
