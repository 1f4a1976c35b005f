package config

/** The shop's mobile web site, whose links the deeplink routing reads as app links (see DeeplinkIntentHandler). */
object WebConfig {
    const val MOBILE_BASE_URL = "https://m.shop.example"
}
