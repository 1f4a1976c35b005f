/*
 * Runs the account sign-up screen, which either registers a new account by email and password or
 * signs in through Facebook, then reports back to the screen that started it. onCreate wires most
 * view listeners to static handlers in the companion object. Each handler receives the activity
 * and reads or writes its fields, so email, confirmEmail, password, subscribed and flag are state
 * shared between them. The email path validates the form, posts to the register endpoint, fills
 * and persists the User singleton, notifies Intercom and the RxBus listeners, and finishes only
 * after User.loadUser answers. The Facebook path gets a token through LoginManager, with
 * onActivityResult feeding the CallbackManager, or reuses a current token; User.loginWithFacebook
 * then answers in onLoginResult, and the flag extra picks the result code set before finishing.
 */
package kuo.android.app.page.login

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.android.volley.Response
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import java.net.URLEncoder
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.model.GeneralCoupons
import kuo.android.app.model.LoginRxMessage
import kuo.android.app.model.RxBus
import kuo.android.app.model.RxBus3
import kuo.android.app.model.TextHolder
import kuo.android.app.model.User
import kuo.android.app.model.AppConfig
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.IntentRouter
import kuo.android.app.utils.Logger
import kuo.android.app.utils.PreferenceStore
import kuo.android.app.utils.callback.CouponsCallback
import kuo.android.app.utils.encryption.AESencrp
import kuo.android.app.view.LoadingDialog
import kuo.android.app.view.ProgressHelper
import org.json.JSONObject
import app.databinding.EditFormBinding
import app.net.ApiClient
import java.util.HashMap

/**
 * Account registration screen.
 *
 * Supports:
 * - In-app email registration
 * - Facebook login
 */
class RegisterActivity : MyBaseAppCompatActivity(), CouponsCallback<User> {

    /**
     * Callback for the Facebook login started from this screen.
     */
    class LoginCallback(
        private val activity: RegisterActivity,
        private val forceLogin: Boolean,
    ) : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            handleLoginResult(result)
        }

        /**
         * Logs a Firebase SIGN_UP event with method facebook and a tracking event, shows the
         * activity's fullscreen loading dialog, then hands the token's user id and token string to
         * User.loginWithFacebook. The activity is passed both as context and as the callback, so
         * the server answer arrives in onLoginResult, which dismisses that dialog and re-enables
         * the login button.
         */
        fun handleLoginResult(result: LoginResult) {
            Logger.error(activity.tag, "fb login onSuccess")
            val params = Bundle().apply {
                putString(FirebaseAnalytics.Param.METHOD, "facebook")
            }
            FirebaseAnalytics.getInstance(activity).logEvent(FirebaseAnalytics.Event.SIGN_UP, params)

            ApplicationService.trackEvent(
                activity.getString(kuo.android.app.R.string.facebook_login_event),
                "FB get login token success",
                null,
                null
            )

            // The dialog is null only before onCreate has built it; the safe call skips showing it
            // in that case.
            activity.dialog?.show()

            val userId = result.accessToken.userId
            val accessToken = result.accessToken.token
            User.loginWithFacebook(forceLogin, userId, accessToken, activity, activity)
        }

        override fun onCancel() {
            Logger.error(activity.tag, "fb login onCancel")
            ApplicationService.trackEvent(
                activity.getString(kuo.android.app.R.string.facebook_login_event),
                "FB get login token cancel",
                null,
                null
            )
            // Re-enables the button that onFacebookButtonClick disabled, since no server login
            // follows a cancel and onLoginResult will not run.
            activity.activityRegisterBinding.loginButton.isEnabled = true
        }

        override fun onError(error: FacebookException) {
            Logger.error(activity.tag, "fb login onError")
            ApplicationService.trackEvent(
                activity.getString(kuo.android.app.R.string.facebook_login_event),
                "FB get login token failed",
                null,
                null
            )
            error.printStackTrace()
            ApplicationService.showMessage(activity, "登入失敗", 18, 2)
            // As with cancel, the button must be enabled again here because no server answer will
            // arrive to do it.
            activity.activityRegisterBinding.loginButton.isEnabled = true
        }
    }

    private val tag = RegisterActivity::class.java.simpleName
    private lateinit var activityRegisterBinding: EditFormBinding
    /**
     * Mirrors the subscription switch; it starts true and is sent as subscription YES or NO with
     * the register request.
     */
    private var subscribed = true
    /**
     * email, confirmEmail and password hold trimmed copies of the form fields, captured on each
     * register tap and reused by onRegisterResponse to fill the User.
     */
    private var email = ""
    private var confirmEmail = ""
    private var password = ""
    /**
     * Mode from the flag extra, default 102. Values 111, 112 and 113 become the result code on
     * success, and 114 adds a coupon login event post. Any other value leaves the result as
     * RESULT_OK after email registration and unset after Facebook login.
     */
    private var flag = 102
    /**
     * Created in onCreate; onActivityResult dereferences it with !! for the Facebook request code.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Fullscreen loading overlay shown during Facebook login and dismissed in onLoginResult.
     */
    private var dialog: Dialog? = null

    /**
     * Called with the result of the Facebook login request.
     * Hides the loading views, then saves the login and closes the screen.
     */
    /** Sign-in answers come through onLoginResult. */
    override fun onResult(result: User?) {}

    /**
     * Clears all three loading indicators and re-enables the button first, so the screen is usable
     * on every outcome, including the early return. A null user or a negative id ends there with
     * only a debug log. Otherwise credentials are saved and persisted, listeners are notified, the
     * optional coupon event is posted, the result code is picked from flag and the screen
     * finishes. Any exception on that path shows the failure message and leaves the screen open.
     */
    override fun onLoginResult(user: User?) {
        dialog?.dismiss()
        LoadingDialog.dismiss()
        ProgressHelper.hide()
        activityRegisterBinding.loginButton.isEnabled = true

        if (user == null || user.getUserId() < 0) {
            Logger.debug(tag, "user null")
            return
        }

        try {
            Logger.error(tag, "flag = $flag")
            ApplicationService.showMessage(this, "登入成功!", 18, 2)

            // saveCredentials catches its own errors, so a failure there still lets User.persist
            // and the messages below run.
            saveCredentials(user)
            User.persist()

            sendLoginMessages()

            // Flag 114 also reports a login event to the coupon service on the secondary host,
            // using the id ApiClient holds; its reply only triggers a coupon refresh. A failure
            // while building or sending it is printed and does not stop the login.
            if (flag == 114) {
                try {
                    val params = JSONObject().apply {
                        put("user_id", ApiClient.peekInstance().getUserId())
                        put("event", AppConfig.getInstance().loginActivity)
                    }
                    ApiClient.peekInstance().postJson(
                        this,
                        ApiClient.secondaryHost,
                        "/coupon_service/event/login",
                        params,
                        Response.Listener<JSONObject> { response -> onCouponLoginResponse(this, response) },
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (user.getUserId() >= 0) {
                ApplicationService.trackEvent(
                    getString(kuo.android.app.R.string.facebook_login_event),
                    "server FB login success",
                    null,
                    null
                )

                // Later setResult calls overwrite earlier ones. With any flag other than 111, 112
                // or 113 no result is set here, so the caller receives the activity default,
                // RESULT_CANCELED.
                if (flag == 111) {
                    setResult(111)
                }
                if (flag == 112) {
                    setResult(112)
                }
                if (flag == 113) {
                    setResult(113)
                }
                finish()
            }
        } catch (e: Exception) {
            ApplicationService.trackEvent(
                getString(kuo.android.app.R.string.facebook_login_event),
                "server FB login failed",
                null,
                null
            )
            Logger.debug(tag, "login exception")
            ApplicationService.showMessage(this, "登入失敗", 18, 2)
            e.printStackTrace()
        }
    }

    /**
     * Fills the custom toolbar with the title and a right-hand text that closes the screen through
     * onCancelClick.
     */
    private fun setupToolbar() {
        val toolbarContainer = findViewById<View>(kuo.android.app.R.id.custom_toolbar)
        val titleText = toolbarContainer.findViewById<TextView>(kuo.android.app.R.id.title_text)
        titleText.text = "註冊"
        val rightText = toolbarContainer.findViewById<TextView>(kuo.android.app.R.id.toolbar_right_text)
        rightText.setOnClickListener { onCancelClick(this, it) }
        ApplicationService.setSuperscriptTextSimple(rightText, "取消")
    }

    // ==================== Login state handling ====================

    private fun sendLoginMessages() {
        // Posts a TextHolder on RxBus and a LoginRxMessage on RxBus3 so subscribers elsewhere
        // react to the login; if either bus instance is null, that post is skipped.
        Logger.error(tag, "sendLoginRxMessage")
        RxBus.getInstance()?.post(TextHolder())
        RxBus3.getInstance()?.post(LoginRxMessage())
    }

    /**
     * Tags Firebase Analytics with the User's numeric id and Crashlytics with the id held by
     * ApiClient. For login type fb, the email is passed with ApplicationService.siteName to
     * AESencrp.encrypt and the result is stored; any other type stores an empty email. Both cases
     * store an empty second value. On any exception the login state and stored credentials are
     * cleared, so no partial credentials remain.
     */
    private fun saveCredentials(user: User) {
        Logger.debug(tag, "credentialSave")
        try {
            FirebaseAnalytics.getInstance(this).setUserId(user.getUserId().toString())
            FirebaseCrashlytics.getInstance().setUserId(ApiClient.peekInstance().getUserId())

            var encryptedEmail = ""
            if (user.getLoginType() == "fb") {
                encryptedEmail = AESencrp.encrypt(ApplicationService.siteName, user.getEmail())
                ApplicationService.setSavedFrom(user.getEmail())
            }
            ApplicationService.storeCredentials(encryptedEmail, "")
        } catch (e: Exception) {
            ApplicationService.resetLoginState()
            ApplicationService.clearCredentials()
            e.printStackTrace()
        }
    }

    private fun isValidEmail(email: CharSequence?): Boolean =
        !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    // ==================== Activity lifecycle ====================

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Re-enables the Facebook button for every returning activity. Only the Facebook login
        // request code with RESULT_OK is forwarded to callbackManager, which then drives
        // LoginCallback. A child returning 111 sets this screen's result to 111 without finishing
        // it.
        super.onActivityResult(requestCode, resultCode, data)
        Logger.debug(tag, "result :$resultCode, flag : $flag")
        activityRegisterBinding.loginButton.isEnabled = true

        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode() && resultCode == RESULT_OK) {
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
        if (resultCode == 111) {
            setResult(111)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MyBaseAppCompatActivity.setCurrentPage("register")
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            flag = savedInstanceState.getInt("flag")
        }

        activityRegisterBinding = EditFormBinding.inflate(layoutInflater)
        val view = activityRegisterBinding.root
        setContentView(view)

        setupToolbar()

        // Reads the mode from the launching intent, default 102. This assignment runs after the
        // saved-state read above, so the intent value is the one the rest of the screen uses.
        flag = intent.getIntExtra("flag", 102)

        activityRegisterBinding.formDescription.text =
            "個人資料供作行銷、促銷及其他目的之個別同意（您亦願意收到好品商城最新好康資訊及不定期折價券）"

        // The two image buttons toggle password visibility; the handlers swap them so only one is
        // visible at a time.
        activityRegisterBinding.imgButtonLeft.setOnClickListener { onShowPasswordClick(this, it) }
        activityRegisterBinding.imgButtonRight.setOnClickListener { onHidePasswordClick(this, it) }
        // The switch updates subscribed, which is sent with the register request.
        activityRegisterBinding.viewLightTheme.setOnCheckedChangeListener { btnView, checked ->
            onSubscriptionChanged(this, btnView, checked)
        }

        // Build clickable TOS/Privacy span
        val spannableContent = SpannableString("當您使用好品商城，代表您同意服務條款與隱私權政策")

        // Each span opens an in-app web view page under web_base_url, tos here and privacy below,
        // and underlines its own text.
        val tosClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent()
                intent.putExtra("fragmentType", getString(kuo.android.app.R.string.fragment_webview))
                intent.putExtra(
                    IntentKeys.WEBVIEW_URL,
                    getString(kuo.android.app.R.string.web_base_url) + "page/tos"
                )
                IntentRouter.navigateToWebView(this@RegisterActivity, intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }

        val privacyClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent()
                intent.putExtra("fragmentType", getString(kuo.android.app.R.string.fragment_webview))
                intent.putExtra(
                    IntentKeys.WEBVIEW_URL,
                    getString(kuo.android.app.R.string.web_base_url) + "page/privacy"
                )
                IntentRouter.navigateToWebView(this@RegisterActivity, intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }

        // Offsets count characters of the 24-character sentence above: 14 to 18 covers the four
        // characters naming the terms of service and 19 to 24 the five naming the privacy policy,
        // so any edit to the sentence requires recounting them.
        spannableContent.setSpan(tosClickSpan, 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableContent.setSpan(privacyClickSpan, 19, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val baseColor = ContextCompat.getColor(
            this@RegisterActivity,
            kuo.android.app.R.color.common_primary_text_default_material_light
        )
        // The base colour span covers all 24 characters, including both link ranges.
        spannableContent.setSpan(
            ForegroundColorSpan(baseColor),
            0,
            spannableContent.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        activityRegisterBinding.viewRememberMe.text = spannableContent
        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        activityRegisterBinding.viewRememberMe.movementMethod = LinkMovementMethod.getInstance()

        // This button submits the registration form through onRegisterClick.
        activityRegisterBinding.btnCancel.setOnClickListener { onRegisterClick(this, it) }

        // Must exist before any Facebook login starts, since onFacebookButtonClick registers on it
        // and onActivityResult forwards to it.
        callbackManager = CallbackManager.Factory.create()

        // Fullscreen loading overlay; being cancelable, the back key can dismiss it while a
        // Facebook login is pending.
        dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(kuo.android.app.R.layout.page_loading_dialog)
            val loadingText = findViewById<TextView>(kuo.android.app.R.id.page_loading_text_loading)
            loadingText?.typeface = ApplicationService.getIconTypeface()
            setCancelable(true)
        }

        activityRegisterBinding.loginButton.setOnClickListener { onFacebookButtonClick(this, it) }
    }

    override fun onDestroy() {
        // Hides the keyboard for the email field before the base class tears the activity down.
        hideKeyboard(this, activityRegisterBinding.edRegUsername2)
        super.onDestroy()
    }

    /**
     * The handlers here take the activity as their first argument and act on its private fields
     * and binding.
     */
    companion object {
        /** The coupons are only refreshed; nothing waits for them here. */
        private val couponsLoaded = object : CouponsCallback<GeneralCoupons?> {
            override fun onResult(result: GeneralCoupons?) {}
        }

        /**
         * Hides the keyboard, reports RESULT_CANCELED and finishes; overridePendingTransition is
         * called after finish so the small-in and out animations apply to this exit.
         */
        private fun onCancelClick(activity: RegisterActivity, view: View) {
            activity.hideKeyboard(activity, activity.activityRegisterBinding.edRegUsername2)
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
            activity.overridePendingTransition(
                kuo.android.app.R.anim.page_activity_anim_small_in,
                kuo.android.app.R.anim.page_activity_anim_out
            )
        }

        /**
         * Blocks the request until the agreement box viewRememberMe is checked, showing a dialog
         * that closes only through its button. Then it tracks the tap, shows the sending indicator
         * and captures the trimmed fields. Each validation failure below dismisses that indicator
         * before returning, so it never stays up.
         */
        private fun onRegisterClick(activity: RegisterActivity, view: View) {
            if (!activity.activityRegisterBinding.viewRememberMe.isChecked) {
                val alertDialog = AlertDialog.Builder(
                    activity,
                    kuo.android.app.R.style.Page_Theme_Page_Row_Dialog_Dark_Alert
                )
                    .setTitle("提醒您")
                    .setMessage("您必須同意服務條款與隱私權條款才可以使用好品商城的服務喔！")
                    .setPositiveButton("確定") { dialogInterface, dialogWhich ->
                        dismissDialog(
                            dialogInterface,
                            dialogWhich
                        )
                    }
                    .create()
                alertDialog.setCanceledOnTouchOutside(false)
                alertDialog.show()
                return
            }

            val trackingParams = HashMap<String, String?>(2)
            trackingParams["ref"] = "a_register_register"
            trackingParams["event"] = "register"
            ApplicationService.sendDejavuTrackingNew(activity, trackingParams)

            LoadingDialog.show(activity).setMessage("送出中")
            activity.email = activity.activityRegisterBinding.edRegUsername2.text.toString().trim()
            activity.confirmEmail = activity.activityRegisterBinding.edRegUsername.text.toString().trim()
            activity.password = activity.activityRegisterBinding.edtPassword.text.toString().trim()

            if (activity.email.isEmpty() || !activity.isValidEmail(activity.email)) {
                ApplicationService.showMessage(activity, "請輸入正確的email格式", 20, 2)
                LoadingDialog.dismiss()
                activity.activityRegisterBinding.titleLabel4.visibility = View.VISIBLE
                return
            }

            if (activity.confirmEmail.isEmpty() || activity.confirmEmail != activity.email) {
                ApplicationService.showMessage(activity, "輸入的email需一致", 20, 2)
                LoadingDialog.dismiss()
                return
            }

            // The password gets no local check, so an empty one is sent as is; uuid carries
            // ApplicationService.androidId.
            val loginParams = JSONObject().apply {
                put("email", activity.email)
                put("password", activity.password)
                if (activity.subscribed) {
                    put("subscription", "YES")
                } else {
                    put("subscription", "NO")
                }
                put("uuid", ApplicationService.androidId)
            }

            // The reply is handled in onRegisterResponse, which dismisses the loading indicator on
            // every path it takes.
            ApiClient.getInstance(activity).postApi(
                activity,
                "/user_api/register",
                loginParams,
                Response.Listener<JSONObject> { response -> onRegisterResponse(activity, response) },
            )
        }

        /**
         * Checks the reply in order: a null reply, a status of error, then a non-empty error field
         * or an empty object, each showing a message and stopping. optString returns an empty
         * string for absent keys, so {"status":"ok"} passes both checks, while {} fails the second
         * with an empty message.
         */
        private fun onRegisterResponse(activity: RegisterActivity, response: JSONObject?) {
            if (response == null) {
                Logger.debug(activity.tag, "mUser response == null")
                ApplicationService.showMessage(activity, "好像出了一點問題，請稍候再試", 20, 2)
                LoadingDialog.dismiss()
                return
            }

            Logger.debug(activity.tag, "login onResponse : $response")
            val status = response.optString("status")

            if (status == "error") {
                AlertDialog.Builder(
                    activity,
                    kuo.android.app.R.style.Page_Theme_Page_Row_Dialog_Dark_Alert
                )
                    .setTitle("錯誤")
                    .setMessage(response.optString("msg"))
                    .setPositiveButton("知道了", null)
                    .create()
                    .show()
                LoadingDialog.dismiss()
                return
            }

            val error = response.optString("error")
            if (error != "" || response.length() == 0) {
                Logger.debug(activity.tag, "get user error")
                AlertDialog.Builder(
                    activity,
                    kuo.android.app.R.style.Page_Theme_Page_Row_Dialog_Dark_Alert
                )
                    .setTitle("錯誤")
                    .setMessage(response.optString("error"))
                    .setPositiveButton("知道了", null)
                    .create()
                    .show()
                LoadingDialog.dismiss()
                return
            }

            val loginBundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.METHOD, "email")
            }
            FirebaseAnalytics.getInstance(activity).logEvent(FirebaseAnalytics.Event.SIGN_UP, loginBundle)
            Logger.debug(activity.tag, "user success")

            if (response.optInt("userid") == 0) {
                try {
                    val trackingParams = HashMap<String, String?>(2)
                    trackingParams["event"] = "useridErrorRegister"
                    trackingParams["type"] =
                        URLEncoder.encode(response.optString("email"), "UTF-8")
                    ApplicationService.sendDejavuTrackingNew(activity, trackingParams)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Fills the User singleton from the form values captured in onRegisterClick, taking
            // only userid from the reply.
            val user = User.getInstance()
            user.setUserId(response.optInt("userid"))
            user.setEmail(activity.email)
            user.setConfirmEmail(activity.confirmEmail)
            user.setPassword(activity.password)
            user.setSubscribed(activity.subscribed)

            ApplicationService.setSavedFrom(activity.email)
            User.persist()

            // An id of 0 is registered with Intercom as an empty user id; the email goes in
            // separately as a user attribute.
            val registration = Registration.create().let { reg ->
                val userId = if (user.getUserId() != 0) user.getUserId().toString() else ""
                reg.withUserId(userId)
            }
            Intercom.client().registerIdentifiedUser(registration)

            UserAttributes.Builder().apply {
                withEmail(user.getEmail())
            }.build().let { attributes ->
                Intercom.client().updateUser(attributes)
            }

            Intercom.client().handlePushMessage()
            // Also stores the id as a string under userId in PreferenceStore, for example "0" when
            // the reply lacked it.
            PreferenceStore(activity).put("userId", response.optInt("userid").toString())

            activity.sendLoginMessages()

            GeneralCoupons.requestCoupons(activity, couponsLoaded)

            // Same coupon login event as in onLoginResult, sent only for flag 114; failures are
            // printed and registration carries on.
            if (activity.flag == 114) {
                try {
                    val params = JSONObject().apply {
                        put("user_id", ApiClient.peekInstance().getUserId())
                        put("event", AppConfig.getInstance().loginActivity)
                    }
                    ApiClient.peekInstance().postJson(
                        activity,
                        ApiClient.secondaryHost,
                        "/coupon_service/event/login",
                        params,
                        Response.Listener<JSONObject> { couponResponse ->
                            onCouponEventResponse(activity, couponResponse)
                        },
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // RESULT_OK is the default; flags 111 to 113 replace it with their own value, and the
            // last call before finish wins.
            activity.setResult(Activity.RESULT_OK)

            if (activity.flag == 111) {
                activity.setResult(111)
            }
            if (activity.flag == 112) {
                activity.setResult(112)
            }
            if (activity.flag == 113) {
                activity.setResult(113)
            }

            // The screen stays open behind the loading indicator until the user reload answers.
            // Then the server's msg is shown and the activity finishes, whatever user was loaded.
            User.loadUser(object : CouponsCallback<User> {
                override fun onResult(result: User?) {
                    LoadingDialog.dismiss()
                    ApplicationService.showMessage(activity, response.optString("msg"), 20, 3)
                    activity.finish()
                }
            }, activity)
        }

        /**
         * The coupon event reply is ignored apart from triggering a coupon refresh;
         * onCouponLoginResponse below does the same for the Facebook path.
         */
        private fun onCouponEventResponse(activity: RegisterActivity, response: JSONObject?) {
            GeneralCoupons.requestCoupons(activity, couponsLoaded)
        }

        private fun onCouponLoginResponse(activity: RegisterActivity, response: JSONObject?) {
            GeneralCoupons.requestCoupons(activity, couponsLoaded)
        }

        private fun dismissDialog(dialogInterface: DialogInterface, which: Int) {
            dialogInterface.dismiss()
        }

        private fun onShowPasswordClick(activity: RegisterActivity, view: View) {
            // Visible-password text keeps the text class, so the password is shown as plain text
            activity.activityRegisterBinding.edtPassword.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            activity.activityRegisterBinding.imgButtonLeft.visibility = View.INVISIBLE
            activity.activityRegisterBinding.imgButtonRight.visibility = View.VISIBLE
        }

        private fun onHidePasswordClick(activity: RegisterActivity, view: View) {
            // Restores the masked password variation and swaps the toggle buttons back.
            activity.activityRegisterBinding.edtPassword.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            activity.activityRegisterBinding.imgButtonLeft.visibility = View.VISIBLE
            activity.activityRegisterBinding.imgButtonRight.visibility = View.INVISIBLE
        }

        private fun onSubscriptionChanged(
            activity: RegisterActivity,
            compoundButton: CompoundButton,
            isChecked: Boolean,
        ) {
            activity.subscribed = isChecked
        }

        /**
         * Starts the Facebook login, or logs in directly when an access token already exists.
         */
        private fun onFacebookButtonClick(activity: RegisterActivity, view: View) {
            val trackingParams = HashMap<String, String?>(2)
            trackingParams["ref"] = "a_register_facebook"
            trackingParams["event"] = "register"
            ApplicationService.sendDejavuTrackingNew(activity, trackingParams)

            // Stays disabled until an outcome arrives; onLoginResult, LoginCallback's cancel and
            // error paths, and onActivityResult enable it again.
            activity.activityRegisterBinding.loginButton.isEnabled = false
            val accessToken = AccessToken.getCurrentAccessToken()

            // Without a current token, a new LoginCallback with forceLogin true is registered on
            // the shared LoginManager and a login asking only for the email permission is started.
            // Its outcome returns through onActivityResult.
            if (accessToken == null) {
                Logger.debug(activity.tag, "No AccessToken")
                val loginManager = LoginManager.getInstance()
                loginManager.registerCallback(
                    activity.callbackManager,
                    LoginCallback(activity, true)
                )
                loginManager.logInWithReadPermissions(activity, listOf("email"))
                return
            }

            Logger.debug(activity.tag, "CurrentAccessToken : (hidden)")
            activity.dialog?.show()
            // With a token already present, the SDK login is skipped. Its user id and token, or
            // empty strings if null, go straight to the server login, whose answer arrives in
            // onLoginResult.
            val userId = accessToken.userId ?: ""
            val token = accessToken.token ?: ""
            User.loginWithFacebook(true, userId, token, activity, activity)
        }
    }
}
