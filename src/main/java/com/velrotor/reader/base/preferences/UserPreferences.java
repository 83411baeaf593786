/*
 * Stores the user's id, display name and username as strings in the private "user_preferences"
 * file; each getter returns null when unset. Every instance works on the same file, so values set
 * through one are seen by all, and clearCredentials empties the whole file.
 */
package com.velrotor.reader.base.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.velrotor.reader.base.ContextHolder;

/**
 * The signed-in user's stored details.
 */
public class UserPreferences {
    private static final String USER_ID = "user_id";
    private static final String DISPLAY_NAME = "display_name";
    private static final String USERNAME = "username";

    private final SharedPreferences preferences;

    private UserPreferences(Context context) {
        preferences = context.getSharedPreferences("user_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Makes a new object on each call from ContextHolder's context, so ContextHolder must already
     * be set or this throws NullPointerException.
     */
    public static UserPreferences instance() {
        return new UserPreferences(ContextHolder.getInstance().context);
    }

    public String getUserId() {
        return preferences.getString(USER_ID, null);
    }

    public void setUserId(String userId) {
        // apply saves asynchronously; a null id removes the key.
        preferences.edit().putString(USER_ID, userId).apply();
    }

    public String getDisplayName() {
        return preferences.getString(DISPLAY_NAME, null);
    }

    public void setDisplayName(String displayName) {
        preferences.edit().putString(DISPLAY_NAME, displayName).apply();
    }

    public String getUsername() {
        return preferences.getString(USERNAME, null);
    }

    public void setUsername(String username) {
        preferences.edit().putString(USERNAME, username).apply();
    }

    /** Removes every stored detail of the user. */
    public void clearCredentials() {
        // clear drops every key in the file, including any that this class does not name.
        preferences.edit().clear().apply();
    }
}
