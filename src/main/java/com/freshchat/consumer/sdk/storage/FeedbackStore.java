/*
 * Stores per-channel rating answers in one JSON object kept by FeedbackPreferences and answers
 * questions about them. Each entry's key joins channel id and value with a hyphen. Its string
 * joins primary and feedback the same way. saveRating reads the object, adds an entry and writes
 * the whole object back. hasMatchingValue compares its primary argument with the stored part after
 * the first hyphen. isThumbsDown makes that same check and then tests the part before the first
 * hyphen against the thumbs-down rating value.
 */
package com.freshchat.consumer.sdk.storage;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.freshchat.consumer.sdk.service.feedback.RatingType;
import com.freshchat.consumer.sdk.util.Logger2;
import com.freshchat.consumer.sdk.util.StringUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackStore {

  /**
   * One shared preferences instance backs every read and write here, so the JSON object is read
   * fresh on each call.
   */
  private final FeedbackPreferences preferences;

  // Stored value has the form "<rating>-<id>"
  private String makeValue(@NonNull String value, @NonNull String message) {
    return String.format(Locale.US, "%s-%s", value, message);
  }

  // Key has the form "<channelId>-<value>", or null if either part is empty
  @Nullable
  private String makeKey(@NonNull String channelId, @NonNull String value) {
    if (StringUtils.isEmpty(value) || StringUtils.isEmpty(channelId)) {
      return null;
    }
    return String.format(Locale.US, "%s-%s", channelId, value);
  }

  public void saveRating(@NonNull String channelId, @NonNull String value,
      @NonNull String primary, @NonNull String feedback) {
    if (StringUtils.isEmpty(value) || StringUtils.isEmpty(channelId)
        || StringUtils.isEmpty(primary)) {
      return;
    }
    JSONObject json = preferences.getFeedbackJson();
    try {
      String key = makeKey(channelId, value);
      if (StringUtils.isEmpty(key)) {
        return;
      }
      // An existing entry under the same key is overwritten. For example, primary "5" and feedback
      // "m9" are stored as "5-m9", and an empty feedback is stored as "5-".
      json.put(key, makeValue(primary, feedback));
    } catch (JSONException e) {
      Logger2.logException(e);
    }
    // The object is written back even when put threw, in which case it is saved unchanged.
    preferences.saveFeedbackJson(json);
  }

  public boolean hasMatchingValue(@NonNull String channelId, @NonNull String value,
      @NonNull String primary) {
    if (StringUtils.isEmpty(value) || StringUtils.isEmpty(channelId)) {
      return false;
    }
    try {
      String key = makeKey(channelId, value);
      if (StringUtils.isEmpty(key)) {
        return false;
      } else if (!preferences.getFeedbackJson().has(key)) {
        return false;
      } else {
        return StringUtils
            .areEqual(primary, secondPart(preferences.getFeedbackJson().getString(key)));
      }
    } catch (Exception e) {
      // Any exception here, including a stored string with no hyphen, makes the method return
      // false.
      Logger2.logException(e);
    }
    return false;
  }

  public boolean isThumbsDown(@NonNull String channelId, @NonNull String value,
      @NonNull String primary) {
    if (StringUtils.isEmpty(value) || StringUtils.isEmpty(channelId)) {
      return false;
    }
    try {
      String key = makeKey(channelId, value);
      if (StringUtils.isEmpty(key)) {
        return false;
      }
      // getString throws JSONException when the key is absent; the catch below turns that into
      // false.
      String ratingType = preferences.getFeedbackJson().getString(key);
      // The entry must match the given primary before the thumbs check, so a rating saved for
      // another value of the second part counts as not thumbs-down.
      if (StringUtils.areNotEqual(primary, secondPart(ratingType)))
        return false;

      String thumbs = firstPart(ratingType);
      if (StringUtils.areEqual(RatingType.RatingValue.THUMBS_DOWN.getValue(),
          thumbs)) {
        return true;
      }
    } catch (JSONException e) {
      Logger2.logException(e);
    }
    return false;
  }

  @NonNull private String firstPart(@NonNull String value) {
    // With the default split, "5-m9" gives "5", and a string with no hyphen comes back whole.
    return value.split("-")[0];
  }

  @NonNull private String secondPart(@NonNull String value) {
    // The limit of -1 keeps trailing empty parts, so "5-" gives "" at index 1 instead of an array
    // of one element.
    return value.split("-", -1)[1];
  }

  public FeedbackStore(@NonNull Context context) {
    // The application context is passed so the shared preferences instance is bound to the
    // application, not to the caller's context.
    preferences = FeedbackPreferences.getInstance(context.getApplicationContext());
  }
}
