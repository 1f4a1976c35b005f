package kuo.android.app.model;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.net.ApiClient;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.Logger;
import kuo.android.app.utils.PreferenceStore;
import kuo.android.app.utils.callback.CouponsCallback;

/**
 * The signed-in member. Sign-in and sign-out go through ApiClient (user_api/login, user_api/logout,
 * user_api/userinfo); the server's session lives in the client's cookies, the member's details in
 * PreferenceStore ("user"). Listeners hear of every change of member.
 */
public class User {
    private static final String TAG = "User";
    private static final String KEY = "user";
    private static User instance;
    private static final List<UserListener> listeners = new ArrayList<>();

    public interface UserListener {
        void onUserChanged();
    }

    private int userId = -1;
    private String email = "";
    private String confirmEmail = "";
    private String password = "";
    private boolean subscribed;
    private String loginType = "";
    private boolean verified;
    /** Set for an enterprise member whose account is still to be enabled. */
    private String userKey = "";

    public static synchronized User getInstance() {
        if (instance == null) {
            instance = new User();
        }
        return instance;
    }

    /**
     * Signs in with e-mail and password, or with a Facebook user id and access token. The callback's
     * onLoginResult gets the member, or null when the server refused.
     */
    public static void login(boolean isFacebook, String id, String secret, Context context, CouponsCallback callback) {
        JSONObject body = new JSONObject();
        try {
            if (isFacebook) {
                body.put("type", "facebook");
                body.put("fb_id", id);
                body.put("access_token", secret);
            } else {
                body.put("email", id);
                body.put("password", secret);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.getInstance(context).postApi(context, "/user_api/login", body, response -> {
            User user = fromResponse((JSONObject) response);
            if (user != null) {
                user.loginType = isFacebook ? "facebook" : "email";
                persist();
                notifyListeners();
            }
            if (callback != null) {
                callback.onLoginResult(user);
            }
        });
    }

    /** A Facebook sign-in; force signs in even when another member is signed in. */
    public static void loginWithFacebook(boolean force, String userId, String accessToken, Context context, CouponsCallback callback) {
        if (!force && getInstance().getId() >= 0) {
            if (callback != null) {
                callback.onLoginResult(getInstance());
            }
            return;
        }
        login(true, userId, accessToken, context, callback);
    }

    /** Forgets the member and the session cookies, and tells the server. */
    public static void logout() {
        ApiClient client = ApiClient.peekInstance();
        if (client != null) {
            client.requestGet(null, true, "/user_api/logout", response -> Logger.debug(TAG, "logout " + response));
            client.removeCookie("user_token");
            client.removeCookie("auth_token");
        }
        instance = new User();
        persist();
        notifyListeners();
    }

    /** Reloads the member's details from the server; the callback gets null when not signed in. */
    public static void loadUser(CouponsCallback<User> callback, Context context) {
        ApiClient.getInstance(context).requestGet(context, true, "/user_api/userinfo", response -> {
            User user = fromResponse((JSONObject) response);
            if (user != null) {
                persist();
            }
            if (callback != null) {
                callback.onResult(user);
            }
        });
    }

    /** Reads the stored member back into the instance and tells the listeners. */
    public static void refresh() {
        String saved = new PreferenceStore(ApplicationService.companionInstance).getString(KEY);
        if (saved != null) {
            try {
                getInstance().apply(new JSONObject(saved));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        notifyListeners();
    }

    public static void persist() {
        User user = getInstance();
        JSONObject json = new JSONObject();
        try {
            json.put("userid", user.userId);
            json.put("email", user.email);
            json.put("subscription", user.subscribed ? "YES" : "NO");
            json.put("login_type", user.loginType);
            json.put("verified", user.verified);
            json.put("user_key", user.userKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new PreferenceStore(ApplicationService.companionInstance).putString(KEY, json.toString());
    }

    public static void addListener(UserListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(UserListener listener) {
        listeners.remove(listener);
    }

    private static void notifyListeners() {
        for (UserListener listener : new ArrayList<>(listeners)) {
            listener.onUserChanged();
        }
    }

    /** The member in a user_api answer, kept as the instance; null when the answer is no member. */
    private static User fromResponse(JSONObject response) {
        if (response == null || "error".equals(response.optString("status")) || response.optInt("userid", -1) < 0) {
            return null;
        }
        User user = getInstance();
        if (user.userId != response.optInt("userid", -1)) {
            instance = new User();
            user = instance;
        }
        user.apply(response);
        return user;
    }

    private void apply(JSONObject json) {
        userId = json.optInt("userid", userId);
        email = json.optString("email", email);
        subscribed = "YES".equals(json.optString("subscription", subscribed ? "YES" : "NO"));
        loginType = json.optString("login_type", loginType);
        verified = json.optBoolean("verified", verified);
        userKey = json.optString("user_key", userKey);
    }

    public int getId() { return userId; }
    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getConfirmEmail() { return confirmEmail; }
    public void setConfirmEmail(String confirmEmail) { this.confirmEmail = confirmEmail; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public boolean isSubscribed() { return subscribed; }
    public void setSubscribed(boolean subscribed) { this.subscribed = subscribed; }
    public String getLoginType() { return loginType; }
    public boolean isVerified() { return verified; }
    public String getUserKey() { return userKey; }
}
