package kuo.android.app.model;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Date;

import app.net.ApiClient;

/**
 * One special-event page as the server gives it ({@code GET special_api/special/<event_name>?ct=&it=},
 * answer {@code {"special": {...}}}): loads it and holds the parsed {@link Special}.
 */
public class Specials {
    public interface Callback<T> {
        void onResult(T result);
    }

    public Special special;

    public Special getSpecial() {
        return special;
    }

    public Specials getResult() {
        return this;
    }

    public Specials getData() {
        return this;
    }

    /** Calls back with the parsed page, or null when the answer has no special. */
    public static void load(Context context, String eventName, String ct, String it, Callback<Specials> callback) {
        String path = "/special_api/special/" + eventName + "?ct=" + ct + "&it=" + it;
        ApiClient.getInstance(context).getApi(context, ApiClient.secondaryApiUrl, path, (com.android.volley.Response.Listener<JSONObject>) response -> {
            JSONObject special = response == null ? null : response.optJSONObject("special");
            if (special == null) {
                callback.onResult(null);
                return;
            }
            Specials specials = new Specials();
            specials.special = Special.parse(special);
            callback.onResult(specials);
        });
    }

    public static void fetch(Context context, String eventName, String ct, String it, Callback<Object> callback) {
        load(context, eventName, ct, it, callback::onResult);
    }

    /** Sets each public String, number, boolean and Date field of {@code target} from the key of its name. */
    static <T> T fill(T target, JSONObject json) {
        for (Field field : target.getClass().getFields()) {
            String key = field.getName();
            if (Modifier.isStatic(field.getModifiers()) || !json.has(key) || json.isNull(key)) continue;
            Class<?> type = field.getType();
            try {
                if (type == String.class) field.set(target, json.optString(key));
                else if (type == int.class) field.setInt(target, json.optInt(key));
                else if (type == double.class) field.setDouble(target, json.optDouble(key));
                else if (type == boolean.class) field.setBoolean(target, json.optBoolean(key) || "1".equals(json.optString(key)));
                else if (type == Date.class) field.set(target, new Date(json.optLong(key) * 1000));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return target;
    }

    static JSONArray array(JSONObject json, String key) {
        JSONArray array = json.optJSONArray(key);
        return array == null ? new JSONArray() : array;
    }
}
