/*
 * Checks the new-user gift flow against ShopStub.state. A signed-in member with the general config
 * loaded opens the gift page by link and claims once. The claim adds the cp-gift coupon and shows
 * an alert with the server's message. A second claim shows the refusal as a toast, and the member
 * still holds one coupon.
 */
package app.newuser

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dradadex.projectx.R
import kuo.android.app.base.ContainerTestSupport.loadGeneralConfig
import kuo.android.app.base.ContainerTestSupport.openByLink
import kuo.android.app.base.ContainerTestSupport.signIn
import kuo.android.app.base.ContainerTestSupport.start
import kuo.android.app.base.ContainerTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.ShopStub

/** The new-user gift page its link opens, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class NewUserPageTest {
    @Before
    fun setUp() = start()

    @Test
    fun newUserPageClaimsItsGift() {
        val user = signIn()
        loadGeneralConfig()
        val page = openByLink<NewUserFragment>("shopapp://newuser")
        val title = page.requireView().findViewById<TextView>(R.id.titleView)
        // Matched by prefix, so the event title may carry more text after it.
        waitFor("the event") { title.text.startsWith("新人註冊禮") }
        val claim = page.requireView().findViewById<View>(R.id.actionButton)
        claim.performClick()
        // the signed request is accepted: the member holds the gift coupon and the server's message shows
        waitFor("the gift") { ShopStub.state.coupons[user.id].orEmpty().any { it.coupon.id == "cp-gift" } }
        // Polled, because the alert appears only after the claim's reply is handled.
        waitFor("the dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.startsWith("已領取"))
        // a second claim (past the button's half-second guard): the server's refusal shows as a message
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        claim.performClick()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("您已領取過新人禮", ShadowToast.getTextOfLatestToast())
        // Counting cp-gift coupons catches a second grant even when the refusal toast did appear.
        assertEquals(1, ShopStub.state.coupons[user.id]!!.count { it.coupon.id == "cp-gift" })
    }
}
