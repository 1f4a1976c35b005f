package app.net;

/**
 * The hosts pages load pictures and links from: the site host of {@link ApiClient} under the
 * names its callers use.
 */
public class ApiConfig {
    public static String baseUrl = ApiClient.primaryHost;
    public static String BASE_URL = baseUrl;
    public static String imageBaseUrl = baseUrl, IMAGE_BASE_URL = baseUrl, imageHost = baseUrl;
    public static String thumbBaseUrl = baseUrl, THUMB_BASE_URL = baseUrl, thumbHost = baseUrl;
    public static String cdnBaseUrl = baseUrl;
}
