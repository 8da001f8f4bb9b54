/*
 * Loads help articles for a list screen and, when a query is set, keeps only matching ones,
 * ordered by rank. compute starts from the caller's article list. When that list is empty, compute
 * fetches articles from the repository by category ids, else by tags, else all of them, and
 * appends the fetched articles to that same list, so later runs reuse them. filterByQuery scores
 * each article with SearchTerm against its title and description, adds the whole-query score to
 * the per-word scores, drops articles that total zero and sorts the rest by descending rank. The
 * rank is written onto the Article objects themselves.
 */
package com.freshchat.consumer.sdk.loader;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.freshchat.consumer.sdk.beans.Article;
import com.freshchat.consumer.sdk.repository.ArticleRepository;
import com.freshchat.consumer.sdk.storage.SearchTerm;
import com.freshchat.consumer.sdk.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ArticleSearchLoader extends AbstractListLoader<Article> {

    /**
     * Must be a mutable list, because compute appends fetched articles to it when it is empty.
     */
    private List<Article> articles;
    private List<String> tags;
    private List<String> categoryIds;
    private final ArticleRepository repository;
    private boolean searchEnabled;
    @Nullable
    private String query;

    private ArticleSearchLoader(@NonNull Context context) {
        super(context);
        this.repository = new ArticleRepository(context);
    }

    public ArticleSearchLoader(@NonNull Context context, @NonNull List<Article> articles) {
        this(context);
        this.articles = articles;
    }

    public ArticleSearchLoader(@NonNull Context context, @NonNull List<Article> articles,
                               @Nullable List<String> tags, @Nullable List<String> categoryIds,
                               @Nullable String query, boolean searchEnabled) {
        this(context, articles);
        // Empty tag or category lists stay null, so compute falls through to the next source.
        if (CollectionUtils.isNotEmpty(tags)) {
            this.tags = tags;
        }
        if (CollectionUtils.isNotEmpty(categoryIds)) {
            this.categoryIds = categoryIds;
        }
        this.query = query;
        this.searchEnabled = searchEnabled;
    }

    /**
     * Tags and category ids stay null here, so compute uses only the given articles or, if that
     * list is empty, all stored articles.
     */
    public ArticleSearchLoader(@NonNull Context context, @Nullable String query, boolean downloadArticleContent, @NonNull List<Article> articles, boolean searchEnabled) {
        this(context);
        this.query = query;
        this.articles = articles;
        this.searchEnabled = searchEnabled;
    }

    @Override
    public void onStartLoading() {
        super.onStartLoading();
    }

    @Override
    public void onReset() {
        super.onReset();
    }

    public ArrayList<Article> sortByRank(ArrayList<Article> unsortedArticles) {
        ArrayList<Article> sortedArrays = new ArrayList<>(unsortedArticles);
        Collections.sort(sortedArrays, new Comparator<Article>() {
            @Override public int compare(Article a1, Article a2) {
                // Higher rank sorts first; for example, ranks 3 and 7 come out as 7, then 3.
                return a2.getRank() - a1.getRank();
            }
        });
        return sortedArrays;
    }

    // Ranks articles against the whole query and each of its words; drops articles with no match.
    public ArrayList<Article> filterByQuery(List<Article> articles) {
        ArrayList<Article> result = new ArrayList<>();
        // A blank query returns every article in its original order, with ranks unchanged.
        if (query == null || 0 == query.trim().length()) {
            result.addAll(articles);
            return result;
        }

        // For "reset password" the terms are "reset password", "reset" and "password". A one-word
        // query keeps only the whole-query term, so that word is not counted twice.
        String[] queryTerms = query.trim().split("\\s+");
        ArrayList<SearchTerm> searchTerms = new ArrayList<>();
        searchTerms.add(new SearchTerm(query.trim()));

        if (queryTerms.length > 1) {
            for (String term : queryTerms) {
                searchTerms.add(new SearchTerm(term));
            }
        }

        for (Article article : articles) {
            String description = article.getDescription();
            String title = article.getTitle();
            int rank = 0;

            for (SearchTerm term : searchTerms) {
                int responseParts = term.matchScore(title, description);
                rank += responseParts;
            }

            // This overwrites any rank left on the same Article object by an earlier run.
            article.setRank(rank);

            if (article.getRank() != 0) {
                result.add(article);
            }
        }

        return sortByRank(result);
    }

    @Override public List<Article> compute() {
        List<Article> articleList = new ArrayList<>();
        // Articles supplied by the caller take precedence over any repository lookup.
        if (CollectionUtils.isNotEmpty(articles)) {
            articleList.addAll(articles);
        } else {
            if (CollectionUtils.isNotEmpty(categoryIds)) {
                articleList = repository.getArticlesByCategoryIds(categoryIds);
            } else if (CollectionUtils.isNotEmpty(tags)) {
                articleList = repository.getArticlesByTags(tags);
            } else {
                articleList = repository.getAllArticles();
            }

            // Appending to the field means the next compute finds the list non-empty and skips the
            // repository.
            articles.addAll(articleList);
        }

        // Any non-null query, even a blank one, goes through filterByQuery, and a blank query
        // yields every article unfiltered.
        if (query != null) {
            articleList = filterByQuery(articles);
        }
        return articleList;
    }

    public boolean isSearchEnabled() {
        // This flag does not affect loading; it is only exposed to callers.
        return searchEnabled;
    }
}
