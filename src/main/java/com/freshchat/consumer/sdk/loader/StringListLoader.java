/*
 * Loads strings from the article repository for the given tags; an empty or null tag list is
 * stored as null, and compute passes the field on unchanged, so the repository then receives null.
 */
package com.freshchat.consumer.sdk.loader;

import android.content.Context;

import com.freshchat.consumer.sdk.repository.ArticleRepository;

import java.util.List;

public class StringListLoader extends AbstractListLoader<String> {

    private List<String> tags;
    private final ArticleRepository repository;

    public StringListLoader(Context context, List<String> tags) {
        super(context);
        repository = new ArticleRepository(context);
        if (tags != null && tags.size() > 0) {
            this.tags = tags;
        }
    }

    @Override
    public List<String> compute() {
        return repository.getStringsByTags(tags);
    }
}
