/*
 * Wraps one Volley request queue and a persistent java.net cookie store so screens can send GET
 * and POST calls to several configured API hosts and get org.json results back through
 * Response.Listener callbacks. Each request method builds an ObjectRequest or ArrayRequest with a
 * fixed timeout and zero retries, and enqueues it through addToQueue. Most of them first add a
 * "device" cookie. The matching private handle*Error method turns a VolleyError into toasts, a
 * network-status broadcast, analytics events and, for callback-based calls, a null or small
 * JSONObject result. getInstance(Context) must run before anything else, because the constructor
 * creates the cookie manager that every cookie helper reads. fetchJsonBlocking and getExternalJson
 * block on a RequestFuture instead of using callbacks.
 */
package app.net;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.Volley;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import kuo.android.app.model.User;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.LoginDefaultCoupon;
import kuo.android.app.utils.Logger;
import kuo.android.app.utils.PreferenceStore;
import kuo.android.app.utils.callback.NetworkStatusReceiver;
import kuo.android.app.view.ProgressHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The static fields below are public, mutable state shared by every caller in the process.
 */
public class ApiClient {
    /**
     * The host strings are built once, at class load, from ApplicationService values; changing
     * those values later does not update these fields.
     */
    public static String primaryHost = "https://" + ApplicationService.stationHost;
    public static String secondaryHost = "https://" + ApplicationService.productionHost;
    public static String tertiaryHost = "https://" + ApplicationService.apiHost;
    /**
     * Each *ApiUrl is its host plus "/api". requestGet picks primaryApiUrl or secondaryApiUrl,
     * while postApiRequest and postJsonArray always use secondaryApiUrl.
     */
    public static String primaryApiUrl = primaryHost + "/api";
    public static String secondaryApiUrl = secondaryHost + "/api";
    /**
     * Left unassigned here; the static block below fills it in, together with the alias fields.
     */
    public static String tertiaryApiUrl;

    public static boolean enabled = false;
    public static String backupHost;
    public static String cookieDomain;
    /**
     * Aliases set in the static block: apiHost and ITEM_HOST equal tertiaryApiUrl, fallbackHost
     * equals secondaryHost without "/api", baseUrl and PRIMARY_API_URL equal primaryApiUrl, and
     * COUPON_HOST equals secondaryApiUrl.
     */
    public static String apiHost, fallbackHost, baseUrl, PRIMARY_API_URL, ITEM_HOST, COUPON_HOST;
    /**
     * Process-wide singleton. It stays null until getInstance(Context) runs, and every request
     * method returns it rather than this.
     */
    private static ApiClient instance;
    private static final String logTag = "i";

    static {
        // Static initializers run in source order, so this block sees the host fields above
        // already built, and it must finish before cookieUri below is created from cookieDomain.
        ApiClient.tertiaryApiUrl = ApiClient.tertiaryHost + "/api";
        ApiClient.backupHost = ApiClient.secondaryHost;
        apiHost = ITEM_HOST = tertiaryApiUrl;
        fallbackHost = backupHost;
        baseUrl = PRIMARY_API_URL = primaryApiUrl;
        COUPON_HOST = secondaryApiUrl;
        // The dotted domain is stamped on every cookie stored through addCookie and
        // addCookieWithDays.
        ApiClient.cookieDomain = "." + ApplicationService.cookieDomain;
    }

    /**
     * Must stay after the static block. Moved above it, cookieDomain would still be null and
     * URI.create(null) would throw during class loading. Every cookie added or re-added by this
     * class is filed under this URI.
     */
    public static URI cookieUri = URI.create(cookieDomain);
    public static String extraValue = "";
    /**
     * Assigned only inside getRequestQueue. getCookieStore reads its store, so every cookie helper
     * depends on the constructor having run first.
     */
    private CookieManager cookieManager;
    /**
     * The Context from the first getInstance call, kept for the life of the singleton. It is used
     * for the User-Agent version lookup and PreferenceStore, while the queue and cookie store are
     * built from its application context.
     */
    private Context appContext;
    private RequestQueue requestQueue;

    /**
     * Private, so instances come only from getInstance(Context). Calling getRequestQueue here
     * creates the cookie manager and installs it as the default CookieHandler before any request
     * is built.
     */
    private ApiClient(Context context) {
        appContext = context;
        requestQueue = getRequestQueue();
    }

    /**
     * Error path for getApi. The stack trace is rendered to text and searched for
     * "NoConnectionError" and "UnknownHostException", so the printed cause chain decides the
     * branch. Every branch ends by passing null to callback; the branches differ only in the
     * toasts, network-status broadcast and analytics events they trigger.
     */
    private void handleErrorWithCallback(String url, Context context, Response.Listener callback, VolleyError error) {
        error.printStackTrace();
        ApplicationService.logError(url, error);

        StringWriter errors = new StringWriter();
        error.printStackTrace(new PrintWriter(errors));
        String stringError = errors.toString();

        if (!stringError.contains("NoConnectionError")) {
            // Other errors that carry no response, such as a timeout, stop here and pass null.
            if (error.networkResponse == null) {
                Logger.error(logTag, "error.networkResponse==null");
                callback.onResponse(null);
                return;
            }

            // The body is decoded with the platform default charset, unlike ObjectRequest, which
            // uses the charset from the response headers.
            String responseBody = new String(error.networkResponse.data);
            Logger.debug(logTag, responseBody + " statusCode : " + error.networkResponse.statusCode);

            try {
                // A JSON object body can raise up to three toasts. A status of "error" shows msg,
                // a non-empty error field shows error, and an errCode other than "0000" with
                // errType "alert" shows errMsg.
                JSONObject ResJSONObject = new JSONObject(responseBody);
                String failStatus = ResJSONObject.optString("status");
                if (failStatus.equals("error")) {
                    Logger.error(logTag, "status error");
                    ApplicationService.showMessage(context, ResJSONObject.optString("msg"), 18, 2);
                }

                String failError = ResJSONObject.optString("error");
                // An error_code of 10004 or 10001 suppresses the error toast here; the other
                // handlers have no such exclusion.
                if (!"".equals(failError) && !ResJSONObject.optString("error_code").equals("10004")
                        && !ResJSONObject.optString("error_code").equals("10001")) {
                    Logger.error(logTag, "error");
                    ApplicationService.showMessage(context, ResJSONObject.optString("error"), 18, 2);
                }

                String errCode = ResJSONObject.optString("errCode");
                if (!errCode.isEmpty() && !errCode.equals("0000")) {
                    if (ResJSONObject.optString("errType").equals("alert")) {
                        Logger.error(logTag, "errCode : " + ResJSONObject.optString("errCode"));
                        ApplicationService.showMessage(context, ResJSONObject.optString("errMsg"), 18, 2);
                    }
                }
                callback.onResponse(null);
            } catch (Exception ex) {
                ex.printStackTrace();
                try {
                    // Status codes are examined only in this catch. A 5xx whose body is a valid
                    // JSON object is handled by the toast logic above and never reported.
                    if (!(error.networkResponse.statusCode >= 500 && error.networkResponse.statusCode <= 599)) {
                        // 401 and 404 are passed on as null without a toast.
                        if (error.networkResponse.statusCode == 401 || error.networkResponse.statusCode == 404) {
                            Logger.error(logTag, "statusCode : " + error.networkResponse.statusCode);
                            callback.onResponse(null);
                        } else {
                            try {
                                JSONArray failArray = new JSONArray(responseBody);
                                ApplicationService.showMessage(context, failArray.get(0).toString(), 18, 2);
                                callback.onResponse(null);
                            } catch (Exception e) {
                                // If the body is neither an array nor an object, this constructor
                                // throws and the outer catch still delivers null. After a toast
                                // here, isToastEnabled is set to false. In this class only
                                // ObjectRequest.parseNetworkResponse sets it back to true.
                                JSONObject failObject = new JSONObject(responseBody);
                                ApplicationService.showMessage(context, failObject.optString("error").toString(), 18, 2);
                                ApplicationService.isToastEnabled = false;
                                callback.onResponse(null);
                            }
                        }
                    } else if (url.contains("/item_api/items/") && !url.contains("origin=1")) {
                        callback.onResponse(null);
                    } else {
                        reportStatusError(context, error.networkResponse.statusCode, url);
                        callback.onResponse(null);
                    }
                } catch (Exception e) {
                    callback.onResponse(null);
                    ex.printStackTrace();
                }
            }
        } else {
            // A NoConnectionError whose trace has no UnknownHostException is passed on as null
            // with no toast. With it, NetworkStatusReceiver.onReceive is called directly with a
            // null Intent and a fixed message string is shown.
            if (stringError.contains("UnknownHostException")) {
                Logger.debug(logTag, "NoConnectionError UnknownHostException");
                NetworkStatusReceiver nsr = new NetworkStatusReceiver();
                nsr.onReceive(context, null);
                ApplicationService.showMessage(context, "\u7121\u6cd5\u8207\u4f3a\u670d\u5668\u9023\u7dda\uff0c\u8acb\u6aa2\u67e5\u5f8c\u518d\u8a66", 18, 2);

                try {
                    JSONObject jsonObject = null;
                    callback.onResponse(jsonObject);
                } catch (Exception e) {
                    callback.onResponse(null);
                    e.printStackTrace();
                }
            } else {
                callback.onResponse(null);
            }
        }
    }

    /**
     * Error path for getJsonArray. Unlike handleErrorWithCallback, it checks for 5xx first, so any
     * 5xx is reported with baseUrl + path and the progress indicator is hidden before the body is
     * read. callback receives null on every branch.
     */
    private void handlePathErrorWithCallback(String baseUrl, String path, Context appContext, Response.Listener callback, VolleyError error) {
        ApplicationService.logError(baseUrl + path, error);

        if (error.networkResponse != null) {
            Logger.debug(logTag, "error.networkResponse!=null");
            if (error.networkResponse.statusCode >= 500 && error.networkResponse.statusCode <= 599) {
                ProgressHelper.hide();

                reportStatusError(appContext, error.networkResponse.statusCode, baseUrl + path);
                callback.onResponse(null);
                return;
            }
        }

        StringWriter errors = new StringWriter();
        error.printStackTrace(new PrintWriter(errors));
        String stringError = errors.toString();

        if (!stringError.contains("NoConnectionError")) {
            // Starts empty so the last fallback can put the raw body in as element 0 when the body
            // parses as neither an object nor an array.
            JSONArray jsonArray = new JSONArray();
            if (error.networkResponse == null) {
                callback.onResponse(null);
                return;
            }

            String responseBody = new String(error.networkResponse.data);
            Logger.debug(logTag, "response : " + responseBody);

            try {
                JSONObject ResJSONObject = new JSONObject(responseBody);
                String failStatus = ResJSONObject.optString("status");
                if (failStatus.equals("error")) {
                    ApplicationService.showMessage(appContext, ResJSONObject.optString("msg"), 18, 2);
                }

                String failError = ResJSONObject.optString("error");
                // Any non-empty error field is toasted, with no error_code exceptions.
                if (!"".equals(failError)) {
                    ApplicationService.showMessage(appContext, ResJSONObject.optString("error"), 18, 2);
                }

                String errCode = ResJSONObject.optString("errCode");
                if (!errCode.isEmpty() && !errCode.equals("0000")) {
                    if (ResJSONObject.optString("errType").equals("alert")) {
                        Logger.error(logTag, "errCode : " + ResJSONObject.optString("errCode"));
                        ApplicationService.showMessage(appContext, ResJSONObject.optString("errMsg"), 18, 2);
                    }
                }
                callback.onResponse(null);
            } catch (Exception e) {
                Logger.debug(logTag, e.toString());
                // A JSON array body shows its first element. When that element equals a fixed
                // string literal, User.logout() is also called before null is delivered.
                try {
                    jsonArray = new JSONArray(responseBody);
                    ApplicationService.showMessage(appContext, jsonArray.get(0).toString(), 18, 2);
                    if (jsonArray.get(0).toString().equals("\u5c1a\u672a\u767b\u5165")) {
                        User.logout();
                    }
                    callback.onResponse(null);
                } catch (Exception e1) {
                    Logger.debug(logTag, e1.toString());
                    try {
                        // Last fallback: the raw body text itself is toasted. Example: a 400 with
                        // the plain-text body Bad Request fails both parses, so "Bad Request" is
                        // shown and null delivered. If the body parsed as an empty array,
                        // jsonArray already holds that array, and the body text "[]" becomes
                        // element 0.
                        jsonArray.put(responseBody);
                        ApplicationService.showMessage(appContext, jsonArray.get(0).toString(), 18, 2);
                        callback.onResponse(null);
                    } catch (JSONException e2) {
                        e1.printStackTrace();
                        Logger.error(logTag, "catch listener.onResponse(null)");
                        callback.onResponse(null);
                    }
                }
            }
        } else {
            if (stringError.contains("UnknownHostException")) {
                Logger.debug(logTag, "NoConnectionError UnknownHostException");
                ProgressHelper.hide();
                NetworkStatusReceiver nsr = new NetworkStatusReceiver();
                nsr.onReceive(appContext, null);
                ApplicationService.showMessage(appContext, "\u7121\u6cd5\u8207\u4f3a\u670d\u5668\u9023\u7dda\uff0c\u8acb\u6aa2\u67e5\u5f8c\u518d\u8a66", 18, 2);

                try {
                    callback.onResponse(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                callback.onResponse(null);
            }
        }
    }

    /**
     * Error path for fetchJsonBlocking. It follows handleErrorWithCallback's toast rules but has
     * no callback, no error_code exclusion and no item API exception. It does not touch the
     * RequestFuture, so the blocked caller sees the failure only when its wait times out.
     */
    private void handleErrorSilently(String url, Context context, VolleyError error) {
        error.printStackTrace();
        ApplicationService.logError(url, error);

        StringWriter errors = new StringWriter();
        error.printStackTrace(new PrintWriter(errors));
        String stringError = errors.toString();

        if (!stringError.contains("NoConnectionError")) {
            // Errors without a response are only logged.
            if (error.networkResponse == null) {
                Logger.error(logTag, "error.networkResponse==null");
                return;
            }

            String responseBody = new String(error.networkResponse.data);
            Logger.debug(logTag, responseBody + "statusCode : " + error.networkResponse.statusCode);

            try {
                JSONObject ResJSONObject = new JSONObject(responseBody);
                String failStatus = ResJSONObject.optString("status");
                if (failStatus.equals("error")) {
                    Logger.error(logTag, "status error");
                    ApplicationService.showMessage(context, ResJSONObject.optString("msg"), 18, 2);
                }

                String failError = ResJSONObject.optString("error");
                if (!"".equals(failError)) {
                    Logger.error(logTag, "error");
                    ApplicationService.showMessage(context, ResJSONObject.optString("error"), 18, 2);
                }

                String errCode = ResJSONObject.optString("errCode");
                if (!errCode.isEmpty() && !errCode.equals("0000")) {
                    if (ResJSONObject.optString("errType").equals("alert")) {
                        Logger.error(logTag, "errCode : " + ResJSONObject.optString("errCode"));
                        ApplicationService.showMessage(context, ResJSONObject.optString("errMsg"), 18, 2);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                try {
                    // As in handleErrorWithCallback, a 5xx is reported only when the body failed
                    // to parse as a JSON object or a step above threw.
                    if (!(error.networkResponse.statusCode >= 500 && error.networkResponse.statusCode <= 599)) {
                        if (error.networkResponse.statusCode != 401 && error.networkResponse.statusCode != 404) {
                            try {
                                JSONArray failArray = new JSONArray(responseBody);
                                ApplicationService.showMessage(context, failArray.get(0).toString(), 18, 2);
                            } catch (Exception e) {
                                JSONObject failObject = new JSONObject(responseBody);
                                ApplicationService.showMessage(context, failObject.optString("error").toString(), 18, 2);
                                ApplicationService.isToastEnabled = false;
                            }
                        } else {
                            Logger.error(logTag, "statusCode : " + error.networkResponse.statusCode);
                        }
                    } else {
                        reportStatusError(context, error.networkResponse.statusCode, url);
                    }
                } catch (Exception e) {
                    ex.printStackTrace();
                }
            }
        } else if (stringError.contains("UnknownHostException")) {
            Logger.debug(logTag, "NoConnectionError UnknownHostException");
            NetworkStatusReceiver nsr = new NetworkStatusReceiver();
            nsr.onReceive(context, null);
            ApplicationService.showMessage(context, "\u7121\u6cd5\u8207\u4f3a\u670d\u5668\u9023\u7dda\uff0c\u8acb\u6aa2\u67e5\u5f8c\u518d\u8a66", 18, 2);
        }
    }

    /**
     * Error path for getExternalJson. It toasts the status and error fields but ignores errCode.
     * Any NoConnectionError, not only one caused by UnknownHostException, triggers the
     * network-status broadcast and the fixed message. Like handleErrorSilently, it never completes
     * the caller's future.
     */
    private void handleExternalError(String url, Context context, VolleyError error) {
        ApplicationService.logError(url, error);

        if (error.networkResponse != null) {
            // A 5xx is reported, and the progress indicator hidden, before the body is read.
            if (error.networkResponse.statusCode >= 500 && error.networkResponse.statusCode <= 599) {
                ProgressHelper.hide();

                reportStatusError(context, error.networkResponse.statusCode, url);
                return;
            }
        }

        StringWriter errors = new StringWriter();
        error.printStackTrace(new PrintWriter(errors));
        String stringError = errors.toString();

        if (!stringError.contains("NoConnectionError")) {
            JSONObject failObject = new JSONObject();

            // With no response body, nothing more is done.
            if (error.networkResponse != null) {
                String responseBody = new String(error.networkResponse.data);

                try {
                    JSONObject ResJSONObject = new JSONObject(responseBody);
                    String failStatus = ResJSONObject.optString("status");
                    if (failStatus.equals("error")) {
                        ApplicationService.showMessage(context, ResJSONObject.optString("msg"), 18, 2);
                    }

                    String failError = ResJSONObject.optString("error");
                    if (!"".equals(failError)) {
                        ApplicationService.showMessage(context, ResJSONObject.optString("error"), 18, 2);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // A non-object body falls back to toasting the first array element; any other
                    // body is only logged.
                    try {
                        JSONArray failArray = new JSONArray(responseBody);
                        ApplicationService.showMessage(context, failArray.get(0).toString(), 18, 2);
                    } catch (Exception e) {
                        Logger.debug(logTag, ex.toString());
                    }
                }
            }
        } else {
            Logger.debug(logTag, "NoConnectionError");
            ProgressHelper.hide();
            NetworkStatusReceiver nsr = new NetworkStatusReceiver();
            nsr.onReceive(context, null);
            ApplicationService.showMessage(context, "\u7121\u6cd5\u8207\u4f3a\u670d\u5668\u9023\u7dda\uff0c\u8acb\u6aa2\u67e5\u5f8c\u518d\u8a66", 18, 2);
        }
    }

    /**
     * Error path for getExternalAsync, and the only handler whose callback value tells outcomes
     * apart. null covers 5xx, missing bodies and JSON object bodies, or an array body whose toast
     * step threw. An empty JSONObject follows a toasted first array element.
     * {"error":"NoConnectionError"} covers any NoConnectionError, which gets no toast.
     */
    private void handleOthersError(String url, Context context, Response.Listener callback, VolleyError error) {
        ApplicationService.logError(url, error);

        if (error.networkResponse != null) {
            if (error.networkResponse.statusCode >= 500 && error.networkResponse.statusCode <= 599) {
                ProgressHelper.hide();

                reportStatusError(context, error.networkResponse.statusCode, url);
                callback.onResponse(null);
                return;
            }
        }

        StringWriter errors = new StringWriter();
        error.printStackTrace(new PrintWriter(errors));
        String stringError = errors.toString();

        if (!stringError.contains("NoConnectionError")) {
            JSONObject failObject = new JSONObject();

            if (error.networkResponse != null) {
                String responseBody = new String(error.networkResponse.data);
                try {
                    JSONObject ResJSONObject = new JSONObject(responseBody);
                    String failStatus = ResJSONObject.optString("status");
                    if (failStatus.equals("error")) {
                        ApplicationService.showMessage(context, ResJSONObject.optString("msg"), 18, 2);
                    }

                    String failError = ResJSONObject.optString("error");
                    if (!"".equals(failError)) {
                        ApplicationService.showMessage(context, ResJSONObject.optString("error"), 18, 2);
                    }
                    callback.onResponse(null);
                } catch (Exception ex) {
                    ex.printStackTrace();

                    try {
                        JSONArray failArray = new JSONArray(responseBody);
                        ApplicationService.showMessage(context, failArray.get(0).toString(), 18, 2);
                    } catch (Exception e) {
                        // The body is neither an object nor an array: null is delivered, and the
                        // return skips the empty-object delivery below.
                        callback.onResponse(null);
                        Logger.debug(logTag, ex.toString());
                        return;
                    }

                    // failObject is still empty here, so callers see {} rather than null.
                    callback.onResponse(failObject);
                }
            } else {
                callback.onResponse(null);
            }
        } else {
            Logger.debug(logTag, "NoConnectionError");
            ProgressHelper.hide();
            NetworkStatusReceiver nsr = new NetworkStatusReceiver();
            nsr.onReceive(context, null);

            try {
                // Unlike the other handlers, this path shows no message; the caller gets a marker
                // object instead.
                JSONObject jsonObject = new JSONObject().put("error", "NoConnectionError");
                callback.onResponse(jsonObject);
            } catch (Exception e) {
                Logger.debug(logTag, e.toString());
            }
        }
    }

    /**
     * Error path for postApi; postJson's inline listener applies the same rules. A JSON object
     * body yields null after its toasts. Any other non-5xx body with a response yields a non-null
     * resJSONObject with msg and error, plus couponToUserSuccess when present, so callers can tell
     * the two apart.
     */
    private void handleCouponError(String path, Context context, Response.Listener callback, VolleyError error) {
        error.printStackTrace();
        ApplicationService.logError(path, error);

        if (error.networkResponse != null) {
            if (error.networkResponse.statusCode >= 500 && error.networkResponse.statusCode <= 599) {
                ProgressHelper.hide();

                reportStatusError(context, error.networkResponse.statusCode, path);
                callback.onResponse(null);
                return;
            }
        }

        StringWriter errors = new StringWriter();
        error.printStackTrace(new PrintWriter(errors));
        String stringError = errors.toString();

        if (!stringError.contains("NoConnectionError")) {
            JSONObject resJSONObject = new JSONObject();
            if (error.networkResponse == null) {
                Logger.error(logTag, "error.networkResponse == null");
                callback.onResponse(null);
                return;
            }

            String responseBody = new String(error.networkResponse.data);
            Logger.error(logTag, "onErrorResponse : " + responseBody);

            try {
                JSONObject ResJSONObject = new JSONObject(responseBody);
                String failStatus = ResJSONObject.optString("status");
                if (failStatus.equals("error")) {
                    ApplicationService.showMessage(context, ResJSONObject.optString("msg"), 18, 2);
                }

                String failError = ResJSONObject.optString("error");
                if (!"".equals(failError)) {
                    ApplicationService.showMessage(context, ResJSONObject.optString("error"), 18, 2);
                }

                String errCode = ResJSONObject.optString("errCode");
                if (!errCode.isEmpty() && !errCode.equals("0000")) {
                    if (ResJSONObject.optString("errType").equals("alert")) {
                        Logger.error(logTag, "errCode : " + ResJSONObject.optString("errCode"));
                        ApplicationService.showMessage(context, ResJSONObject.optString("errMsg"), 18, 2);
                    }
                }

                callback.onResponse(null);
            } catch (Exception ex) {
                ex.printStackTrace();
                try {
                    JSONArray jsonArray = new JSONArray(responseBody);
                    // An array whose second element is an object copies that object's
                    // couponToUserSuccess flag (false when absent) and skips the toast. Example:
                    // ["Done", {"couponToUserSuccess": true}] gives {couponToUserSuccess: true,
                    // msg: "Done", error: "Done"}, while ["Expired"] shows "Expired" and gives msg
                    // and error "Expired".
                    if (jsonArray.length() > 1 && jsonArray.get(1) instanceof JSONObject) {
                        boolean result = ((JSONObject) jsonArray.get(1)).optBoolean("couponToUserSuccess");
                        resJSONObject.put("couponToUserSuccess", result);
                    } else {
                        ApplicationService.showMessage(context, jsonArray.get(0).toString(), 18, 2);
                    }
                    resJSONObject.put("msg", jsonArray.get(0));
                    resJSONObject.put("error", jsonArray.get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                    // This fallback re-reads the body as an object to get msg. If that throws too,
                    // resJSONObject is delivered with whatever was already put into it, possibly
                    // nothing.
                    try {
                        ApplicationService.showMessage(context, new JSONObject(responseBody).optString("msg"), 18, 2);
                        resJSONObject.put("msg", new JSONObject(responseBody).optString("msg"));
                        resJSONObject.put("error", new JSONObject(responseBody).optString("msg"));
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                    }
                }
                callback.onResponse(resJSONObject);
            }
        } else {
            Logger.error(logTag, "NoConnectionError");
            // Only UnknownHostException causes the broadcast and the message; other no-connection
            // errors give null silently.
            if (stringError.contains("UnknownHostException")) {
                Logger.error(logTag, "NoConnectionError UnknownHostException");
                ProgressHelper.hide();
                NetworkStatusReceiver nsr = new NetworkStatusReceiver();
                nsr.onReceive(context, null);
                ApplicationService.showMessage(context, "\u7121\u6cd5\u8207\u4f3a\u670d\u5668\u9023\u7dda\uff0c\u8acb\u6aa2\u67e5\u5f8c\u518d\u8a66", 18, 2);
                try {
                    JSONObject jsonObject = null;
                    callback.onResponse(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                callback.onResponse(null);
            }
        }
    }

    /**
     * Error path for postJsonArray. Like handlePathErrorWithCallback, it reports any 5xx first,
     * always delivers null and falls back to toasting the raw body. It logs against
     * secondaryApiUrl + path and has no logout check.
     */
    private void handleApiError(String path, Context context, Response.Listener callback, VolleyError error) {
        error.printStackTrace();
        ApplicationService.logError(secondaryApiUrl + path, error);

        if (error.networkResponse != null) {
            if (error.networkResponse.statusCode >= 500 && error.networkResponse.statusCode <= 599) {
                ProgressHelper.hide();

                reportStatusError(context, error.networkResponse.statusCode, secondaryApiUrl + path);
                callback.onResponse(null);
                return;
            }
        }

        StringWriter errors = new StringWriter();
        error.printStackTrace(new PrintWriter(errors));
        String stringError = errors.toString();
        if (!stringError.contains("NoConnectionError")) {
            JSONArray jsonArray = new JSONArray();
            if (error.networkResponse == null) {
                callback.onResponse(null);
                return;
            }

            String responseBody = new String(error.networkResponse.data);
            Logger.debug(logTag, responseBody);

            try {
                JSONObject ResJSONObject = new JSONObject(responseBody);
                String failStatus = ResJSONObject.optString("status");
                if (failStatus.equals("error")) {
                    ApplicationService.showMessage(context, ResJSONObject.optString("msg"), 18, 2);
                }

                String failError = ResJSONObject.optString("error");
                if (!"".equals(failError)) {
                    ApplicationService.showMessage(context, ResJSONObject.optString("error"), 18, 2);
                }

                String errCode = ResJSONObject.optString("errCode");
                if (!errCode.isEmpty() && !errCode.equals("0000")) {
                    if (ResJSONObject.optString("errType").equals("alert")) {
                        Logger.error(logTag, "errCode : " + ResJSONObject.optString("errCode"));
                        ApplicationService.showMessage(context, ResJSONObject.optString("errMsg"), 18, 2);
                    }
                }

                callback.onResponse(null);
            } catch (Exception ex) {
                ex.printStackTrace();
                try {
                    // The body is parsed as a JSON array first. The raw body is shown as the
                    // message only if that throws.
                    jsonArray = new JSONArray(responseBody);
                    ApplicationService.showMessage(context, jsonArray.get(0).toString(), 18, 2);
                    callback.onResponse(null);
                } catch (Exception e) {
                    Logger.debug(logTag, ex.toString());
                    try {
                        jsonArray.put(responseBody);
                        ApplicationService.showMessage(context, jsonArray.get(0).toString(), 18, 2);
                        callback.onResponse(null);
                    } catch (JSONException e2) {
                        e.printStackTrace();
                        callback.onResponse(null);
                    }
                }
            }
        } else {
            if (stringError.contains("UnknownHostException")) {
                Logger.debug(logTag, "NoConnectionError UnknownHostException");
                ProgressHelper.hide();
                NetworkStatusReceiver nsr = new NetworkStatusReceiver();
                nsr.onReceive(context, null);
                ApplicationService.showMessage(context, "\u7121\u6cd5\u8207\u4f3a\u670d\u5668\u9023\u7dda\uff0c\u8acb\u6aa2\u67e5\u5f8c\u518d\u8a66", 18, 2);

                try {
                    callback.onResponse(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                callback.onResponse(null);
            }
        }
    }

    /**
     * Never creates the client, so it returns null until getInstance(Context) has run. It
     * synchronizes on the same class lock as getInstance(Context), so it sees an instance created
     * on another thread.
     */
    public static synchronized ApiClient peekInstance() {
        return instance;
    }

    /**
     * Same as peekInstance, so it can also return null.
     */
    public static ApiClient getInstance() {
        return peekInstance();
    }

    /**
     * Alias of getInstance(Context), which creates the singleton on first use.
     */
    public static ApiClient with(Context context) {
        return getInstance(context);
    }

    /**
     * Logged-in state means only that a cookie named user_token exists, whatever its value;
     * isLogin below is identical.
     */
    public boolean isLoggedIn() {
        return hasUserToken();
    }

    public boolean isLogin() {
        return hasUserToken();
    }

    /**
     * Alias of getApi, with the same URL rule and error handling.
     */
    public ApiClient request(Context context, String host, String path, Response.Listener callback) {
        return getApi(context, host, path, callback);
    }

    /**
     * Alias of postApi, so failures go through handleCouponError.
     */
    public ApiClient post(Context context, String path, JSONObject jsonRequest, Response.Listener callback) {
        return postApi(context, path, jsonRequest, callback);
    }

    /**
     * Lazily creates the singleton. The context from the first call is the one kept, and later
     * contexts are ignored.
     */
    public synchronized static ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context);
        }

        return instance;
    }

    /**
     * Creates the CookieManager and the queue once, using the store from
     * LoginDefaultCoupon.createCookieStore with a policy that accepts cookies only from the origin
     * server. Installing the manager as the process-wide CookieHandler lets
     * HttpURLConnection-based traffic read and write that store. The default SSL socket factory is
     * set again on every call, and addToQueue makes that call for each enqueued request.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            cookieManager = new CookieManager(LoginDefaultCoupon.createCookieStore(appContext.getApplicationContext()), CookiePolicy.ACCEPT_ORIGINAL_SERVER);
            CookieHandler.setDefault(cookieManager);
            requestQueue = Volley.newRequestQueue(appContext.getApplicationContext());
        }
        HttpsURLConnection.setDefaultSSLSocketFactory((SSLSocketFactory) SSLSocketFactory.getDefault());
        return requestQueue;
    }

    /**
     * JSON object request that adds a User-Agent header. It turns most bodies into a successful
     * JSONObject, non-JSON ones included, so such responses reach the listener rather than the
     * error listener.
     */
    public class ObjectRequest extends JsonObjectRequest
    {
        Context context;
        String url;
        /**
         * Reused across getHeaders calls; the User-Agent entry is overwritten each time.
         */
        Map headers = new HashMap();

        public ObjectRequest(Context context, int method, String url, JSONObject jsonRequest, Response.Listener listener,
                             Response.ErrorListener errorListener) {
            super(method, url, jsonRequest, listener, errorListener);
            this.context = context;
            this.url = url;
            // Each URL goes into the Crashlytics log, so crash reports show the requests made
            // before them.
            FirebaseCrashlytics.getInstance().log(url);
        }

        @Override
        public void addMarker(String tag) {
            super.addMarker(tag);
        }


        /**
         * Returns only a User-Agent built from the app versionName,
         * ApplicationService.getDeviceInfo(), Build.VERSION.RELEASE and a fixed suffix. If the
         * package lookup throws, the value becomes "error" and the exception goes to Crashlytics.
         */
        @Override
        public Map getHeaders() {
            try {
                headers.put("User-Agent", "app/" + appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName + "(" + ApplicationService.getDeviceInfo() + "; Android " + Build.VERSION.RELEASE + ") kuo/buy123/android/9.0.0");
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                headers.put("User-Agent", "error");
            }

            return headers;
        }

        /**
         * Runs on a Volley network thread before the listener. The body is decoded with the
         * charset from the response headers, and an unsupported charset becomes a ParseError for
         * the error listener.
         */
        @Override
        protected Response parseNetworkResponse(NetworkResponse response) {
            JSONObject jsonObject = new JSONObject();
            String parsed;

            Logger.debug(logTag, "response headers : " + response.headers.toString());

            try {
                parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return Response.error(new ParseError(e));
            }

            Logger.debug(logTag, "response string : " + parsed);

            try {
                jsonObject = new JSONObject(parsed);
                String failStatus = jsonObject.optString("status");
                // A status of "error" re-enables toasts and shows msg, except for the
                // change_password and register URLs, which skip both.
                if ("error".equals(failStatus) && !url.contains("api/user_api/change_password") && !url.contains("api/user_api/register")) {
                    ApplicationService.isToastEnabled = true;
                    ApplicationService.showMessage(context, jsonObject.optString("msg"), 18, 2);
                }

                // A true res flag is mirrored as msg "true". Example: {"res":true} reaches the
                // listener as {"res":true,"msg":"true"}.
                if (jsonObject.optBoolean("res")) {
                    jsonObject.put("msg", "true");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A failed object parse leaves jsonObject as the empty object from above, so a
                // plain-text or array body arrives wrapped as {"msg": "<body text>"}.
                try {
                    jsonObject.put("msg", parsed);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    return Response.error(new ParseError(e1));
                }
            }

            // Volley's cache uses these parsed cache headers for requests that set
            // setShouldCache(true).
            return Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
        }
    }

    /**
     * Request whose result is a JSONArray. The JSONObject argument, if any, is sent as its string
     * form, and a reply that is not a JSON array becomes a ParseError for the error listener.
     */
    public class ArrayRequest extends JsonRequest {
        public ArrayRequest(int method, String url, JSONObject jsonRequest,
                            Response.Listener listener, Response.ErrorListener errorListener) {
            super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(), listener,
                    errorListener);
            FirebaseCrashlytics.getInstance().log(url);
        }

        @Override
        public Map getHeaders() {
            // A new map on every call. Unlike ObjectRequest, the User-Agent has no fixed suffix,
            // and only NameNotFoundException is caught.
            Map params = new HashMap();

            try {
                params.put("User-Agent", "app/" + appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName + "(" + ApplicationService.getDeviceInfo() + "; Android " + Build.VERSION.RELEASE + ")");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                params.put("User-Agent", "error");
            }
            return params;
        }

        @Override
        protected Response parseNetworkResponse(NetworkResponse response) {
            try {
                String jsonString = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers));
                Logger.debug(logTag, "jsonString : " + jsonString);
                return Response.success(new JSONArray(jsonString),
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return Response.error(new ParseError(e));
            } catch (JSONException je) {
                // JSON that is not an array, or plain text, ends here; the ParseError carries the
                // response so the error handlers can still read the body.
                je.printStackTrace();
                return Response.error(new ParseError(response));
            }
        }
    }

    /**
     * Casts to LoginDefaultCoupon the store passed to the CookieManager in getRequestQueue;
     * cookieManager is set only there.
     */
    public LoginDefaultCoupon getCookieStore() {
        return (LoginDefaultCoupon) cookieManager.getCookieStore();
    }

    /**
     * Linear scan by name that returns the first match, or null; domain and path are not compared.
     */
    public HttpCookie getCookie(String key) {
        LoginDefaultCoupon cookieStore = getCookieStore();
        List cookies = cookieStore.getCookies();

        for (int i = 0; i < cookies.size(); i++) {
            if (((HttpCookie) cookies.get(i)).getName().equals(key)) {
                return (HttpCookie) cookies.get(i);
            }
        }
        return null;
    }

    /**
     * The stored preference wins unless it is null, empty or "0". Otherwise the uid cookie is
     * read, and a non-zero value is written back to the preference. Example: an empty preference
     * and cookie uid=1234 store and return "1234", while a uid of "0" or no uid cookie returns ""
     * without touching the preference.
     */
    public String getUserId() {
        PreferenceStore preference = new PreferenceStore(appContext);
        if (preference.getString("userId") != null && !preference.getString("userId").equals("") && !preference.getString("userId").equals("0")) {
            return preference.getString("userId");
        }
        LoginDefaultCoupon cookieStore = getCookieStore();
        List cookies = cookieStore.getCookies();

        for (int i = 0; i < cookies.size(); i++) {
            if (((HttpCookie) cookies.get(i)).getName().equals("uid")) {
                if (((HttpCookie) cookies.get(i)).getValue().equals("0")) {
                    return "";
                } else {
                    preference.putString("userId", ((HttpCookie) cookies.get(i)).getValue());
                    return ((HttpCookie) cookies.get(i)).getValue();
                }
            }
        }
        return "";
    }

    /**
     * GET against primaryApiUrl, or secondaryApiUrl when productionArea is true. Every failure of
     * any kind reaches callback as null after logging only, with no toasts or broadcasts.
     */
    public ApiClient requestGet(Context context, boolean productionArea, String path, Response.Listener callback) {
        addCookie(new HttpCookie("device", "3"));

        String requestUrl = productionArea ? secondaryApiUrl : primaryApiUrl;
        requestUrl = (requestUrl + path);
        // A path containing this marker substring is used as the whole URL, with no host prefix.
        if (path.contains("dejavu")) {
            Logger.debug(logTag, "url is : " + path);
            requestUrl = path;
        } else {
            Logger.debug(logTag, requestUrl);
        }

        Logger.error(logTag, "request : " + requestUrl);

        // Copied into an unchanged local because requestUrl is reassigned above and a lambda may
        // only capture effectively final variables.
        String fullUrl = requestUrl;
        Request request = new ObjectRequest(context, Request.Method.GET, requestUrl, null, callback, error -> {
            error.printStackTrace();
            ApplicationService.logError(fullUrl, error);

            StringWriter errors = new StringWriter();
            error.printStackTrace(new PrintWriter(errors));
            callback.onResponse(null);
        });

        LoginDefaultCoupon cookieStore = getCookieStore();
        cookieStore.getCookies();
        // maxRetries 0 means a single attempt with a 10 second timeout, so the 1.0 backoff
        // multiplier never applies.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));
        request.setShouldCache(true);
        addToQueue(request);
        // request is typed as Request, whose getHeaders declares AuthFailureError, so this catch
        // is required even though ObjectRequest's override never throws it.
        try {
            Logger.debug(logTag, "request headers : " + request.getHeaders().toString());
        } catch (AuthFailureError authFailureError) {
            authFailureError.printStackTrace();
        }

        // Returns the singleton rather than this; both are the same object once
        // getInstance(Context) has run.
        return instance;
    }

    /**
     * POST to host + path through postRequest. Its inline error listener applies
     * handleCouponError's rules, logging and reporting with path alone.
     */
    public ApiClient postJson(Context context, String host, String path, JSONObject jsonRequest, Response.Listener callback) {
        return postRequest(context, host, path, jsonRequest, callback, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                ApplicationService.logError(path, error);

                if (error.networkResponse != null) {
                    if (error.networkResponse.statusCode >= 500 && error.networkResponse.statusCode <= 599) {
                        ProgressHelper.hide();

                        reportStatusError(context, error.networkResponse.statusCode, path);
                        callback.onResponse(null);
                        return;
                    }
                }

                StringWriter errors = new StringWriter();
                error.printStackTrace(new PrintWriter(errors));
                String stringError = errors.toString();
                if (!stringError.contains("NoConnectionError")) {
                    JSONObject resJSONObject = new JSONObject();

                    if (error.networkResponse == null) {
                        Logger.error(logTag, "error.networkResponse == null");
                        callback.onResponse(null);
                        return;
                    }

                    String responseBody = new String(error.networkResponse.data);
                    Logger.error(logTag, "onErrorResponse : " + responseBody);

                    try {
                        JSONObject ResJSONObject = new JSONObject(responseBody);
                        String failStatus = ResJSONObject.optString("status");
                        if (failStatus.equals("error")) {
                            ApplicationService.showMessage(context, ResJSONObject.optString("msg"), 18, 2);
                        }
                        String failError = ResJSONObject.optString("error");
                        if (!"".equals(failError)) {
                            ApplicationService.showMessage(context, ResJSONObject.optString("error"), 18, 2);
                        }
                        String errCode = ResJSONObject.optString("errCode");
                        if (!errCode.isEmpty() && !errCode.equals("0000")) {
                            if (ResJSONObject.optString("errType").equals("alert")) {
                                Logger.error(logTag, "errCode : " + ResJSONObject.optString("errCode"));
                                ApplicationService.showMessage(context, ResJSONObject.optString("errMsg"), 18, 2);
                            }
                        }
                        callback.onResponse(null);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        try {
                            JSONArray jsonArray = new JSONArray(responseBody);
                            // Same array handling as handleCouponError: an object as the second
                            // element supplies couponToUserSuccess and suppresses the toast, and
                            // the first element becomes msg and error.
                            if (jsonArray.length() > 1 && jsonArray.get(1) instanceof JSONObject) {
                                boolean result = ((JSONObject) jsonArray.get(1)).optBoolean("couponToUserSuccess");
                                resJSONObject.put("couponToUserSuccess", result);
                            } else {
                                ApplicationService.showMessage(context, jsonArray.get(0).toString(), 18, 2);
                            }
                            resJSONObject.put("msg", jsonArray.get(0));
                            resJSONObject.put("error", jsonArray.get(0));
                        } catch (Exception e) {
                            e.printStackTrace();
                            try {
                                ApplicationService.showMessage(context, new JSONObject(responseBody).optString("msg"), 18, 2);
                                resJSONObject.put("msg", new JSONObject(responseBody).optString("msg"));
                                resJSONObject.put("error", new JSONObject(responseBody).optString("msg"));
                            } catch (Exception ex2) {
                                ex2.printStackTrace();
                            }
                        }
                        callback.onResponse(resJSONObject);
                    }
                } else {
                    Logger.error(logTag, "NoConnectionError");
                    if (stringError.contains("UnknownHostException")) {
                        Logger.error(logTag, "NoConnectionError UnknownHostException");
                        ProgressHelper.hide();
                        NetworkStatusReceiver nsr = new NetworkStatusReceiver();
                        nsr.onReceive(context, null);
                        ApplicationService.showMessage(context, "\u7121\u6cd5\u8207\u4f3a\u670d\u5668\u9023\u7dda\uff0c\u8acb\u6aa2\u67e5\u5f8c\u518d\u8a66", 18, 2);

                        try {
                            callback.onResponse(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        callback.onResponse(null);
                    }
                }
            }
        });
    }

    /**
     * Generic POST to baseUrl + path with listeners supplied by the caller. It makes one attempt
     * with a 20 second timeout and no caching; the request params are logged before sending.
     */
    public ApiClient postRequest(Context context, String baseUrl, String path, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
        if (jsonRequest != null) {
            Logger.error(logTag, "Request params: " + jsonRequest.toString());
        }

        Logger.debug(logTag, baseUrl + path);
        addCookie(new HttpCookie("device", "3"));

        Request request = new ObjectRequest(context, Request.Method.POST, baseUrl + path, jsonRequest, listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        LoginDefaultCoupon cookieStore = getCookieStore();
        cookieStore.getCookies();
        request.setShouldCache(false);
        addToQueue(request);
        return instance;
    }

    /**
     * POST to secondaryApiUrl + path. Failures go through handleCouponError, so callback sees
     * either null or a small result object.
     */
    public ApiClient postApi(Context context, String path, JSONObject jsonRequest, Response.Listener callback) {
        ApiClient apiClient = this;
        return postApiRequest(context, path, jsonRequest, callback, error -> apiClient.handleCouponError(path, context, callback, error));
    }

    /**
     * Shared by postApi and postApiQuiet: one POST attempt to secondaryApiUrl + path with a 20
     * second timeout, not cached, using the given error listener.
     */
    public ApiClient postApiRequest(Context context, String path, JSONObject jsonRequest, Response.Listener callback, Response.ErrorListener errorListener) {
        if (jsonRequest != null) {
            Logger.error(logTag, "Request params: " + jsonRequest.toString());
        }

        Logger.debug(logTag, secondaryApiUrl + path);
        addCookie(new HttpCookie("device", "3"));

        Request request = new ObjectRequest(context, Request.Method.POST, secondaryApiUrl + path, jsonRequest, callback, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        LoginDefaultCoupon cookieStore = getCookieStore();
        cookieStore.getCookies();
        request.setShouldCache(false);
        addToQueue(request);

        // Only the cookie count is logged so session values stay out of the log
        Logger.debug(logTag, "PersistentCookieStore : " + cookieStore.getCookies().size());
        return instance;
    }

    /**
     * POST whose reply must be a JSON array. Example: a 200 reply {"status":"error","msg":"x"}
     * fails ArrayRequest's parse and reaches handleApiError with that response, which shows "x"
     * and passes null.
     */
    public ApiClient postJsonArray(Context context, String path, JSONObject jsonRequest, Response.Listener callback) {
        if (jsonRequest != null) {
            Logger.debug(logTag, "Request : " + jsonRequest.toString());
        }

        Logger.debug(logTag, secondaryApiUrl + path);
        addCookie(new HttpCookie("device", "3"));

        ApiClient apiClient = this;
        Request request = new ArrayRequest(Request.Method.POST, secondaryApiUrl + path, jsonRequest, callback, error -> apiClient.handleApiError(path, context, callback, error));

        LoginDefaultCoupon cookieStore = getCookieStore();
        cookieStore.getCookies();
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));
        request.setShouldCache(false);
        addToQueue(request);
        return instance;
    }

    /**
     * Same POST as postApi, but its error listener shows no toasts. A 5xx is reported, an
     * UnknownHostException triggers the network-status broadcast, and every path passes null to
     * callback.
     */
    public ApiClient postApiQuiet(Context context, String path, JSONObject jsonRequest, Response.Listener callback) {
        return postApiRequest(context, path, jsonRequest, callback, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                ApplicationService.logError(path, error);

                if (error.networkResponse != null) {
                    if (error.networkResponse.statusCode >= 500 && error.networkResponse.statusCode <= 599) {
                        ProgressHelper.hide();

                        reportStatusError(context, error.networkResponse.statusCode, path);
                        callback.onResponse(null);
                        return;
                    }
                }

                StringWriter errors = new StringWriter();
                error.printStackTrace(new PrintWriter(errors));
                String stringError = errors.toString();
                if (!stringError.contains("NoConnectionError")) {
                    if (error.networkResponse == null) {
                        callback.onResponse(null);
                        return;
                    }

                    String responseBody = new String(error.networkResponse.data);
                    Logger.debug(logTag, "onErrorResponse : " + responseBody);
                    callback.onResponse(null);
                } else {
                    if (stringError.contains("UnknownHostException")) {
                        Logger.debug(logTag, "NoConnectionError UnknownHostException");
                        ProgressHelper.hide();
                        NetworkStatusReceiver nsr = new NetworkStatusReceiver();
                        nsr.onReceive(context, null);

                        try {
                            callback.onResponse(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        callback.onResponse(null);
                    }
                }
            }
        });
    }

    /**
     * Shows nothing to the user. It only passes "error", the status code as a string, the URL and
     * null to ApplicationService.logErrorEvent.
     */
    public void reportStatusError(Context context, int statusCode, String url) {
        ApplicationService.logErrorEvent("error", String.valueOf(statusCode), url, null);
    }

    //    *************************************************** Cookie *******************************************************
    public void addCookie(HttpCookie cookie) {
        // Sets every cookie to version 0, the shared cookieDomain and path "/", then files it
        // under cookieUri, so the name lookups below find it whatever host a request used. No max
        // age is set, so HttpCookie's default applies.
        cookie.setVersion(0);
        cookie.setDomain(cookieDomain);
        cookie.setPath("/");
        getCookieStore().add(cookieUri, cookie);
    }

    public void addCookieWithDays(HttpCookie cookie, int days) {
        cookie.setVersion(0);
        cookie.setDomain(cookieDomain);
        cookie.setPath("/");
        // The cast makes the multiplication run in long: 30 days gives 2,592,000 seconds, while in
        // int arithmetic any value of 24,856 days or more would overflow.
        cookie.setMaxAge((long) days * 24 * 60 * 60);
        Logger.error(logTag, "addCookieWithDay : " + cookie.getName() + " , cookie domain : " + cookieDomain + " , max age : " + cookie.getMaxAge());
        getCookieStore().add(cookieUri, cookie);
    }

    /**
     * Every enqueue goes through getRequestQueue, which also sets the default SSL socket factory
     * again.
     */
    public void addToQueue(Request request) {
        RequestQueue rQueue = getRequestQueue();
        rQueue.add(request);
    }

    /**
     * Matches on name only, across every stored cookie.
     */
    public boolean hasCookie(String key) {
        LoginDefaultCoupon cookieStore = getCookieStore();
        List cookies = cookieStore.getCookies();

        for (int i = 0; i < cookies.size(); i++) {
            if (((HttpCookie) cookies.get(i)).getName().equals(key)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Any exception during the lookup is recorded to Crashlytics and treated as not logged in.
     */
    public boolean hasUserToken() {
        try {
            LoginDefaultCoupon cookieStore = getCookieStore();
            List cookies = cookieStore.getCookies();

            for (int i = 0; i < cookies.size(); i++) {
                if (((HttpCookie) cookies.get(i)).getName().equals("user_token")) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return false;
    }

    public void clearCookies() {
        getCookieStore().removeAll();
    }

    /**
     * Rebuilds the store instead of removing in place: cookies with other names are copied out,
     * the store is emptied and the copies are re-added under cookieUri. Every cookie with the
     * given name goes, so [a, b, a] minus a leaves [b], and survivors end up filed under cookieUri
     * whatever URI they had before.
     */
    public void removeCookie(String key) {
        LoginDefaultCoupon cookieStore = getCookieStore();
        List cookies = cookieStore.getCookies();
        List cookiesList = new ArrayList();

        for (int i = 0; i < cookies.size(); i++) {
            if (!((HttpCookie) cookies.get(i)).getName().equals(key)) {
                cookiesList.add((HttpCookie) cookies.get(i));
            }
        }

        cookieStore.removeAll();
        if (!cookiesList.isEmpty()) {
            for (int i = 0; i < cookiesList.size(); ++i) {
                cookieStore.add(cookieUri, (HttpCookie) cookiesList.get(i));
            }
        }
    }

    /**
     * Clears the WebView cookie jar, which is separate from the java.net store the requests here
     * use. removeAllCookies gets no completion callback, and flush asks WebView to write its
     * cookie state to storage.
     */
    public void clearWebCookies(Context context) {
        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    /**
     * GET to host + path: one attempt with a 100 second timeout, cacheable. Failures go to
     * handleErrorWithCallback with the final URL, which always passes null.
     */
    public ApiClient getApi(Context context, String host, String path, Response.Listener callback) {
        addCookie(new HttpCookie("device", "3"));

        String requestUrl = host + path;
        // Same marker rule as requestGet: the path alone becomes the URL.
        if (path.contains("dejavu")) {
            Logger.debug(logTag, "url is : " + path);
            requestUrl = path;
        } else {
            Logger.debug(logTag, requestUrl);
        }

        Logger.error(logTag, "request : " + requestUrl);

        ApiClient apiClient = this;
        String fullUrl = requestUrl;
        Request request = new ObjectRequest(context, Request.Method.GET, requestUrl, null, callback, error -> apiClient.handleErrorWithCallback(fullUrl, context, callback, error));

        LoginDefaultCoupon cookieStore = getCookieStore();
        cookieStore.getCookies();
        request.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 1.0f));
        request.setShouldCache(true);
        addToQueue(request);

        try {
            Logger.debug(logTag, "request headers : " + request.getHeaders().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return instance;
    }

    /**
     * GET that hands a JSONArray to callback. Failures, including a reply that is not an array, go
     * to handlePathErrorWithCallback.
     */
    public ApiClient getJsonArray(Context context, String baseUrl, String apiPath, Response.Listener callback) {
        addCookie(new HttpCookie("device", "3"));

        Logger.debug(logTag, baseUrl + apiPath);

        ApiClient apiClient = this;
        Request request = new ArrayRequest(Request.Method.GET, baseUrl + apiPath, null, callback, error -> apiClient.handlePathErrorWithCallback(baseUrl, apiPath, context, callback, error));
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));
        request.setShouldCache(true);
        addToQueue(request);
        return instance;
    }

    /**
     * Synchronous GET: the RequestFuture is the success listener, and get waits up to timeoutSec.
     * Errors go to handleErrorSilently instead of the future, so a failed request waits out the
     * full timeout, and failure, timeout or interrupt all end with an empty JSONObject. Volley
     * delivers results on the main thread by default, so this must be called from another thread.
     */
    public JSONObject fetchJsonBlocking(Context context, String baseUrl, String path, int timeoutSec) {
        try {
            addCookie(new HttpCookie("device", "3"));

            String url = (baseUrl + path);

            Logger.error(logTag, "request : " + url);

            RequestFuture future = RequestFuture.newFuture();
            ApiClient apiClient = this;
            Request request = new ObjectRequest(context, Request.Method.GET, url, null, future, error -> apiClient.handleErrorSilently(url, context, error));
            LoginDefaultCoupon cookieStore = getCookieStore();
            cookieStore.getCookies();

            request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));
            request.setShouldCache(true);
            addToQueue(request);
            try {
                Logger.debug(logTag, "request headers : " + request.getHeaders().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A successful result always holds a JSONObject, because ObjectRequest wraps non-JSON
            // bodies as {"msg": ...}.
            return (JSONObject) future.get(timeoutSec, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new JSONObject();
    }

    /**
     * Blocking GET to an arbitrary full URL with a fixed 5 second wait, no device cookie and
     * caching off. Errors go to handleExternalError rather than the future, so they surface as the
     * empty JSONObject once the wait ends.
     */
    public JSONObject getExternalJson(Context context, String url) {
        try {
            Logger.error(logTag, "getExternalJSONObjectAsync url : " + url);

            RequestFuture<JSONObject> future = RequestFuture.newFuture();
            ApiClient apiClient = this;
            ObjectRequest request = new ObjectRequest(context, Request.Method.GET, url, null, future, error -> apiClient.handleExternalError(url, context, error));
            // getHeaders and getBody are called here only for logging; for a GET with no JSON
            // body, getBody returns null.
            Logger.debug(logTag, "request headers : " + request.getHeaders().toString());

            if (request.getBody() == null) {
                Logger.debug(logTag, "request getBody null");
            } else {
                Logger.debug(logTag, "request getBody : " + request.getBody().toString());
            }

            request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
            request.setShouldCache(false);
            addToQueue(request);
            return (JSONObject) future.get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new JSONObject();
    }

    /**
     * Asynchronous GET to a full URL with a 5 second timeout, no caching and no device cookie.
     * handleOthersError decides whether callback gets null, {} or the no-connection marker object.
     */
    public ApiClient getExternalAsync(Context context, String url, Response.Listener callback) {
        Logger.error(logTag, "getOthers url : " + url);
        ApiClient apiClient = this;
        Request request = new ObjectRequest(context, Request.Method.GET, url, null, callback, error -> apiClient.handleOthersError(url, context, callback, error));
        try {
            Logger.debug(logTag, "request headers : " + request.getHeaders().toString());
        } catch (AuthFailureError authFailureError) {
            authFailureError.printStackTrace();
        }

        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
        request.setShouldCache(false);
        addToQueue(request);

        return instance;
    }

}
