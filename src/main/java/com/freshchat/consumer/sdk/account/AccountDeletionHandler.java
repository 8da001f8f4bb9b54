/*
 * Turns a deletion marker from a server response into local cleanup. handleDeletion passes the
 * string to checkDeletion, which parses it as a DeletionStatus and throws a user-deleted or
 * app-deleted exception when the status is valid and carries that flag. handleDeletion catches
 * each exception, wipes the matching local state and rethrows one DeletedException, so callers
 * learn only that the account is gone. An empty string, an invalid status or a status with neither
 * flag lets handleDeletion return normally. resetSdk separately runs a reset request, built from
 * the current config, through the request executor.
 */
package com.freshchat.consumer.sdk.account;

import android.content.Context;

import androidx.annotation.NonNull;

import com.freshchat.consumer.sdk.FreshchatConfig;
import com.freshchat.consumer.sdk.exception.AppDeletedException;
import com.freshchat.consumer.sdk.exception.DeletedException;
import com.freshchat.consumer.sdk.exception.UserDeletedException;
import com.freshchat.consumer.sdk.service.executor.RequestExecutor;
import com.freshchat.consumer.sdk.service.request.SdkResetRequest;
import com.freshchat.consumer.sdk.storage.FeedbackPreferences;
import com.freshchat.consumer.sdk.storage.SessionCleaner;
import com.freshchat.consumer.sdk.storage.model.DeletionStatus;
import com.freshchat.consumer.sdk.util.ConfigUtils;
import com.freshchat.consumer.sdk.util.StorageUtils;
import com.freshchat.consumer.sdk.util.StringUtils;

public class AccountDeletionHandler {

    public static void resetSdk(@NonNull Context context) {
        FreshchatConfig config = ConfigUtils.getConfig(context);
        RequestExecutor.execute(context, new SdkResetRequest(config));
    }

    // Throws when the response marks the user or the app as deleted.
    private static void checkDeletion(@NonNull String delete2) throws UserDeletedException, AppDeletedException {
        // An empty marker means nothing was deleted, so no status is parsed.
        if (StringUtils.isNotEmpty(delete2)) {
            final DeletionStatus deletionStatus = new DeletionStatus(delete2);
            if (deletionStatus.isValid()) {
                // User deletion is checked first, so a status that carries both flags takes the
                // user path.
                if (deletionStatus.isUserDeleted()) {
                    throw new UserDeletedException();
                } else if(deletionStatus.isAppDeleted()) {
                    throw new AppDeletedException();
                }
            }
        }
    }

    public static void handleDeletion(@NonNull Context context, @NonNull String delete2) throws DeletedException {
        try {
            checkDeletion(delete2);
        } catch (UserDeletedException useee) {
            StorageUtils.clearUserData(context, false, true);
            SessionCleaner.clean(context);
            // The specific cause is hidden here; callers only see that a deletion happened.
            throw new DeletedException();
        } catch (AppDeletedException e) {
            final FeedbackPreferences preferences = FeedbackPreferences.getInstance(context);
            FreshchatConfig config = ConfigUtils.getConfig(context);
            // The config is read and the reset request is built before clearAppData runs, so both
            // come from the stored state as it was before clearing.
            SdkResetRequest resetRequest = new SdkResetRequest(config);
            StorageUtils.clearAppData(context);
            ConfigUtils.applyReset(context, resetRequest);
            // Marks the account inactive and persists the flag, so the inactive state survives
            // beyond this call.
            preferences.setAccountActive(false);
            preferences.persist();
            SessionCleaner.clean(context);
            throw new DeletedException();
        }
    }
}
