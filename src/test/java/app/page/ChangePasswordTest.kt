/*
 * Submits the change-password form twice on one page opened by link. The first submit uses a wrong
 * current password and expects an alert with the server's text. The second uses the member's
 * password, after which ShopStub.state accepts only the new one. submit fills new and confirmation
 * alike each time, so only the current password differs between the attempts.
 */
package app.page

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.page.password.ChangePasswordFragment
import com.dradadex.projectx.R
import kuo.android.app.base.ContainerTestSupport.openByLink
import kuo.android.app.base.ContainerTestSupport.signIn
import kuo.android.app.base.ContainerTestSupport.start
import kuo.android.app.base.ContainerTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.ShopStub

/** Changing the password: a wrong current password shows the server's message; the right one changes it. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    @Test
    fun wrongCurrentPasswordShowsTheServersMessageThenTheRightOneChangesIt() {
        start()
        val user = signIn()
        val view = openByLink<ChangePasswordFragment>("shopapp://site/resetpwd").requireView()
        fun submit(current: String) {
            view.findViewById<EditText>(R.id.editOldPassword).setText(current)
            view.findViewById<EditText>(R.id.editNewPassword).setText("newsecret")
            view.findViewById<EditText>(R.id.editConfirmPassword).setText("newsecret")
            view.findViewById<android.view.View>(R.id.buttonSubmit).performClick()
        }
        submit("wrong1")
        waitFor("the server's answer") { ShadowDialog.getLatestDialog() is AlertDialog }
        val message = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<android.widget.TextView>(android.R.id.message)!!
        // The alert's message must be the server's text as it is.
        assertEquals("舊密碼錯誤", message.text.toString())

        submit("secret1")
        // Polled on the stored user, because the change lands only after the request completes.
        waitFor("the new password") { ShopStub.state.checkPassword(ShopStub.state.users[user.id]!!, "newsecret") }
        // The old password must no longer match, so the new one replaced it rather than being
        // added alongside.
        assertTrue(!ShopStub.state.checkPassword(ShopStub.state.users[user.id]!!, "secret1"))
    }
}
