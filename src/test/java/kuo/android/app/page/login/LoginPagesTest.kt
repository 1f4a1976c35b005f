/*
 * Exercises the sign-in, registration, password and phone-verification pages against ShopStub,
 * checking the server's recorded state, the app's saved preferences and what each page hands back
 * to its caller. setUp starts and resets ShopStub, signs the app out through ContainerTestSupport
 * and drops the Facebook SDK's current token, so each test begins as a guest. open builds an
 * activity through its full setup with the given intent pointed at that class; type and tap drive
 * views by id, and waitForToast and waitForDialog poll through waitFor until the expected text
 * appears. Pages that return to a caller are checked by passing their resultCode and resultIntent
 * back into the caller's shadow with receiveResult.
 */
package kuo.android.app.page.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.InputType
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dradadex.projectx.R
import com.dradadex.projectx.order.OrderListActivity
import com.dradadex.projectx.utils.Constants
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginClient
import kuo.android.app.base.MyBaseFragmentContainerActivity
import kuo.android.app.model.User
import kuo.android.app.page.main.MainActivityNew
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.InputValidator
import kuo.android.app.utils.callback.CouponsCallback
import kuo.android.app.utils.encryption.AESencrp
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.LoginRoutes
import stubs.server.ShopStub
import kuo.android.app.base.ContainerTestSupport.waitFor
import kuo.android.app.base.ContainerTestSupport

/** The sign-in and account pages against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginPagesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ShopStub.start()
        ShopStub.reset()
        ContainerTestSupport.signOut()
        // Clearing the SDK's token keeps a Facebook session from one test out of the next.
        AccessToken.setCurrentAccessToken(null)
    }


    /**
     * setClass changes the given intent in place, so an intent taken from
     * nextStartedActivityForResult keeps its extras, such as flag. The default Intent() is
     * evaluated afresh on each call.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    /**
     * Only the latest toast is compared, so the wait passes when the page shows this text after
     * the action.
     */
    private fun waitForToast(text: String) = waitFor("toast $text") { ShadowToast.getTextOfLatestToast() == text }

    /**
     * Waits until the latest dialog is an AlertDialog whose message view shows the text; any other
     * dialog keeps the wait going.
     */
    private fun waitForDialog(text: String): AlertDialog {
        waitFor("dialog $text") {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text == text
        }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * Adds the member straight to ShopStub's state, without going through the register page.
     */
    private fun member() = ShopStub.state.register("amy@example.com", "secret1", false, "uuid-amy")

    /**
     * Only onLoginResult ends the wait; onResult is left empty.
     */
    private fun signIn() {
        member()
        var done = false
        User.login(false, "amy@example.com", "secret1", app, object : CouponsCallback<Any?> {
            override fun onResult(result: Any?) {}
            override fun onLoginResult(user: User?) {
                done = true
            }
        })
        waitFor("sign-in") { done }
    }

    /**
     * Reads a saved preference and decrypts it with siteName as the key; an absent key is read as
     * an empty string.
     */
    private fun saved(key: String) = AESencrp.decrypt(ApplicationService.siteName, ApplicationService.getPreferences().getString(key, "")!!)

    @Test
    fun emailSignInGivesTheCallerItsFlagAndKeepsTheCredentialsEncrypted() {
        member()
        // The order list, opened logged out, asks for the sign-in (through the app's DeeplinkHandler listener).
        val orders = Robolectric.buildActivity(OrderListActivity::class.java).setup().get()
        // The logged-out order list asked for the sign-in with a result; its intent is reused so
        // the login page sees the caller's flag.
        val asked = shadowOf(orders).nextStartedActivityForResult
        val login = open(LoginActivity::class.java, asked.intent)
        // With both fields empty, the email check fails first and shows a toast.
        login.tap(R.id.loginButton)
        waitForToast("請輸入正確的email格式")

        login.type(R.id.emailInput, "amy@example.com")
        login.type(R.id.passwordInput, "wrong-pass")
        login.tap(R.id.loginButton)
        waitForToast("帳號或密碼錯誤")
        // A wrong password leaves the page open for another try.
        assertFalse(login.isFinishing)

        login.type(R.id.passwordInput, "secret1")
        login.tap(R.id.loginButton)
        waitFor("signed in") { login.isFinishing }
        // The login page returns the caller's flag in its result intent, so the order list knows
        // which sign-in came back.
        assertEquals(Constants.flag_order_login, shadowOf(login).resultIntent.getIntExtra("flag", 0))
        // Back with its result, the order list shows the orders instead of closing.
        shadowOf(orders).receiveResult(asked.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        assertFalse(orders.isFinishing)
        waitFor("the orders") { orders.findViewById<View>(R.id.orderListRecyclerView) != null }
        // The saved password differs from the plain one, and the next line shows it decrypts back
        // to it with the site key.
        assertNotEquals("secret1", ApplicationService.getPreferences().getString("password", ""))
        assertEquals("secret1", saved("password"))
        // A fresh sign-in page is filled in with the saved email.
        assertEquals("amy@example.com", open(LoginActivity::class.java).findViewById<EditText>(R.id.emailInput).text.toString())
    }

    @Test
    fun facebookSignInStartsTheSdkAndSignsInWithItsToken() {
        // Flag 112 is the caller's request code, which must come back as the result code after the
        // Facebook sign-in.
        val login = open(LoginActivity::class.java, Intent().putExtra("flag", 112))
        login.tap(R.id.facebookLoginButton)
        val sdk = shadowOf(login).nextStartedActivityForResult.intent
        assertTrue(sdk.component!!.className.startsWith("com.facebook"))
        // The SDK hands back a token for the request it was started with; FacebookLoginCallback signs in with it.
        val request = sdk.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<LoginClient.Request>("request")!!
        // A token for Facebook user 42 with the email permission, issued for the app's
        // facebook_app_id.
        val token = AccessToken("fb-token-1", app.getString(R.string.facebook_app_id), "42",
            listOf("email"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        shadowOf(login).receiveResult(sdk, Activity.RESULT_OK,
            Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)))
        waitFor("facebook sign-in") { login.isFinishing }
        assertEquals(112, shadowOf(login).resultCode)
        // After the sign-in, ShopStub holds an account whose address is built from the token's
        // user id 42.
        assertNotNull(ShopStub.state.userByEmail("fb42@facebook.invalid"))
    }

    @Test
    fun registerNeedsTheTermsRefusesATakenAddressAndSignsTheNewMemberIn() {
        member()
        // The sign-in page asked for a result (flag 111) passes its flag to the register page and its result back.
        val login = open(LoginActivity::class.java, Intent().putExtra("flag", 111))
        login.tap(R.id.registerText)
        val asked = shadowOf(login).nextStartedActivityForResult.intent
        val register = open(RegisterActivity::class.java, asked)
        // 服務條款 opens the shop's terms in the web view
        val terms = register.findViewById<TextView>(R.id.viewRememberMe)
        (terms.text as Spanned).getSpans(14, 18, ClickableSpan::class.java).single().onClick(terms)
        // The web page opens in the fragment container activity, built here from the intent the
        // span started.
        val web = open(MyBaseFragmentContainerActivity::class.java, ContainerTestSupport.started(MyBaseFragmentContainerActivity::class.java))
        val tos = shadowOf(web.supportFragmentManager.findFragmentById(R.id.fragment_activity_container)!!.view as WebView).lastLoadedUrl
        assertEquals(app.getString(R.string.web_base_url) + "page/tos", tos)
        // Robolectric's WebView loads no page: the test fetches it, as the web view would, from the stand-in
        val page = OkHttpClient().newCall(Request.Builder().url(tos).build()).execute()
        assertEquals(200, page.code)
        assertTrue(page.body.string().contains("<h1>服務條款</h1>"))
        // btnCancel submits the registration here; with the terms box not ticked, a dialog
        // refuses.
        register.tap(R.id.btnCancel)
        waitForDialog("您必須同意服務條款與隱私權條款才可以使用好品商城的服務喔！").dismiss()

        // Tapping the terms label ticks the agreement box that the first attempt lacked.
        register.findViewById<View>(R.id.viewRememberMe).performClick()
        // Both email fields get the same address, and this one is already a member, so the server
        // refuses it.
        listOf(R.id.edRegUsername2, R.id.inputFieldId).forEach { register.type(it, "amy@example.com") }
        register.type(R.id.edtPassword, "secret2")
        register.tap(R.id.btnCancel)
        waitForDialog("此信箱已經註冊過了").dismiss()

        listOf(R.id.edRegUsername2, R.id.inputFieldId).forEach { register.type(it, "ben@example.com") }
        register.tap(R.id.btnCancel)
        waitFor("registered") { register.isFinishing }
        assertEquals(111, shadowOf(register).resultCode)
        // The new member is signed in right away: the app's User is ShopStub's record for the new
        // address.
        assertEquals(ShopStub.state.userByEmail("ben@example.com")!!.id, User.getInstance().id)
        // Passing the register page's code back makes the login page finish with the same code,
        // 111, for its own caller.
        shadowOf(login).receiveResult(asked, 111, null)
        assertTrue(login.isFinishing)
        assertEquals(111, shadowOf(login).resultCode)
    }

    @Test
    fun showingThePasswordKeepsItEditableText() {
        // The input type that both password fields must switch to when shown as plain text.
        val visible = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        val register = open(RegisterActivity::class.java)
        register.tap(R.id.imgButtonLeft)
        assertEquals(visible, register.findViewById<EditText>(R.id.edtPassword).inputType)
        val login = open(LoginActivity::class.java)
        login.tap(R.id.showPasswordIcon)
        assertEquals(visible, login.findViewById<EditText>(R.id.passwordInput).inputType)
    }

    @Test
    fun theMemberCentreShowsTheMemberOnceSignedInFromIt() {
        // The main screen opened on the member-centre link, as a guest.
        val main = Robolectric.buildActivity(MainActivityNew::class.java,
            Intent(app, MainActivityNew::class.java).setData(Uri.parse("shopapp://site/usercenter"))).setup()
        // Returns a view's text only when it is visible; hidden or absent views give null.
        fun shown(id: Int) = main.get().findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString()
        waitFor("the guest's points row") { shown(R.id.point_login_text) == "請登入查看" }
        // 登入 opens the sign-in page; signed in there, the member centre comes back with the member's rows
        main.get().findViewById<View>(R.id.login_text).performClick()
        // peek leaves the started intent in place, so checking for it consumes nothing.
        waitFor("the sign-in page") { shadowOf(main.get()).peekNextStartedActivityForResult()?.intent?.component?.className == LoginActivity::class.java.name }
        // The main screen is paused while the member signs in elsewhere and then resumed, as it
        // would be after the sign-in page closes; on resume it shows the member's rows.
        main.pause()
        signIn()
        main.resume()
        waitFor("the member's points row") { shown(R.id.point_login_text) == "詳情" && shown(R.id.login_text) == null }
        // the profile row names the member (the app's User, handed to the shop module)
        waitFor("the member's profile") { shown(R.id.profile_title) == "amy@example.com" }
    }

    @Test
    fun forgottenPasswordMailsAMember() {
        member()
        val page = open(ForgetPasswordActivity::class.java)
        page.type(R.id.emailInput, "nobody@example.com")
        page.tap(R.id.sendButton)
        waitForToast("此信箱尚未註冊")
        page.type(R.id.emailInput, "amy@example.com")
        page.tap(R.id.sendButton)
        waitFor("mail sent") { page.isFinishing }
        // The stub's login part holds the addresses it sent reset mail to; part creates an empty
        // LoginState if none exists.
        assertEquals(listOf("amy@example.com"), ShopStub.state.part("login") { LoginRoutes.LoginState() }.passwordMails)
    }

    @Test
    fun credentialsOpenOnlyWithTheSiteKeyAndTheChecksTakeOnlyTheirForms() {
        // The encrypted text differs from the password, decrypts back with siteName, and a
        // different site key does not give back the password (a thrown error counts as null).
        val sealed = AESencrp.encrypt(ApplicationService.siteName, "secret1")
        assertNotEquals("secret1", sealed)
        assertEquals("secret1", AESencrp.decrypt(ApplicationService.siteName, sealed))
        assertNotEquals("secret1", runCatching { AESencrp.decrypt("another-site", sealed) }.getOrNull())
        assertTrue(InputValidator.isValidPhone("0912345678"))
        // Rejected cases: a 02 landline, nine and eleven digits, a dash inside, and null; the
        // 10-digit number starting 09 above passes.
        listOf("0212345678", "091234567", "09123456789", "09-2345678", null).forEach { assertFalse(it, InputValidator.isValidPhone(it)) }
        assertTrue(InputValidator.isValidCaptcha("012345"))
        // The captcha must be exactly six digits: five, seven, a letter inside, and null are all
        // refused.
        listOf("12345", "1234567", "12a456", null).forEach { assertFalse(it, InputValidator.isValidCaptcha(it)) }
    }

    @Test
    fun phoneVerificationChecksTheSmsCodeAndResendsAfterTheCountdown() {
        signIn()
        // Flag 25 is the code the verification must return through both pages.
        val phonePage = open(PhoneVerifyActivity::class.java, Intent().putExtra("flag", 25))
        // A five-digit number fails the phone check, which shows a toast.
        phonePage.type(R.id.phoneInput, "12345")
        phonePage.tap(R.id.phoneSubmit)
        waitForToast("請檢查你的電話")
        phonePage.type(R.id.phoneInput, "0912345678")
        phonePage.tap(R.id.phoneSubmit)
        var next: Intent? = null
        // Waits for the code page to start and keeps its intent for building that page and for
        // passing the result back.
        waitFor("code page") { shadowOf(phonePage).nextStartedActivityForResult?.also { next = it.intent } != null }
        // ShopStub records the code it sent, per phone number.
        val codes = ShopStub.state.part("login") { LoginRoutes.LoginState() }.codes
        val first = codes["0912345678"]!!

        val codePage = open(PhoneCaptchaVerifyActivity::class.java, next!!)
        // Types a code that cannot match: 111111 if the sent code is 000000, otherwise 000000.
        codePage.type(R.id.captchaInput, if (first == "000000") "111111" else "000000")
        codePage.tap(R.id.captchaSubmit)
        waitForToast("驗證碼錯誤")

        // Resend stays disabled while the countdown runs.
        assertFalse(codePage.resendView.isEnabled)
        // Shortening the countdown to one second lets the resend be enabled within the wait.
        codePage.countdownSeconds = 1
        waitFor("resend allowed") { codePage.resendView.isEnabled }
        codePage.resendView.performClick()
        // The resend succeeded once ShopStub stores a code different from the first.
        waitFor("new code") { codes["0912345678"] != first }

        codePage.type(R.id.captchaInput, codes["0912345678"]!!)
        codePage.tap(R.id.captchaSubmit)
        // The correct code brings up the success dialog, and its positive button closes the page.
        waitForDialog("驗證成功，新會員禮已送出").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("code page closed") { codePage.isFinishing }
        assertEquals(25, shadowOf(codePage).resultCode)
        // The phone page passes the code page's result, 25, on to its own caller.
        shadowOf(phonePage).receiveResult(next, 25, null)
        assertEquals(25, shadowOf(phonePage).resultCode)
    }

    @Test
    fun resetPasswordNeedsTheCurrentOneAndUpdatesTheSavedCredentials() {
        signIn()
        // Stores encrypted credentials so the test can see the page replace the saved password.
        ApplicationService.storeCredentials(AESencrp.encrypt(ApplicationService.siteName, "amy@example.com"),
            AESencrp.encrypt(ApplicationService.siteName, "secret1"))
        val page = open(ResetPasswordActivity::class.java)
        page.type(R.id.oldPasswordInput, "nope12")
        page.type(R.id.newPasswordInput, "secret9")
        // A confirmation that differs from the new password is refused with a toast before the
        // server is asked.
        page.type(R.id.confirmPasswordInput, "secret8")
        page.tap(R.id.sendButton)
        waitForToast("新密碼不相符")
        page.type(R.id.confirmPasswordInput, "secret9")
        page.tap(R.id.sendButton)
        // A wrong current password is refused by the server, shown in a dialog.
        waitForDialog("舊密碼錯誤").dismiss()
        page.type(R.id.oldPasswordInput, "secret1")
        page.tap(R.id.sendButton)
        waitFor("changed") { page.isFinishing }
        assertTrue(ShopStub.state.checkPassword(ShopStub.state.userByEmail("amy@example.com")!!, "secret9"))
        // After the change, the server accepts the new password and the saved one decrypts to it.
        assertEquals("secret9", saved("password"))
    }
}
