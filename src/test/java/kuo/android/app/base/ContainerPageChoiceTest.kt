/*
 * Opens MyBaseFragmentContainerActivity with a fragmentType extra and checks which fragment ends
 * up in its container slot. The extra holds the text of a string resource, so open resolves the
 * resource before it builds the activity, and page reads the fragment back by the container's id.
 * Pages meant for members are checked two ways. With a signed-in session they open normally. With
 * cleared cookies, LoginActivity is started for a result instead.
 */
package kuo.android.app.base

import android.content.Intent
import app.campaign.CampaignFragment
import app.campaign.NotificationSettingsFragment
import app.history.BrowseHistoryFragment
import app.notification.NotificationCenterFragment
import app.notification.NotificationFragment
import app.page.password.ChangePasswordFragment
import app.points.redeem.CoinBalanceFragment
import app.ranking.RankingListFragment
import com.dradadex.projectx.R
import app.net.ApiClient
import kuo.android.app.page.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The fragment container's page choice by the "fragmentType" extra, and the pages that ask for a sign-in first. */
@RunWith(RobolectricTestRunner::class)
class ContainerPageChoiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = ContainerTestSupport.start()

    /**
     * extras runs after fragmentType is set, so a test can add page arguments; setup drives the
     * activity through create, start and resume before it is returned.
     */
    private fun open(type: Int, extras: Intent.() -> Unit = {}): MyBaseFragmentContainerActivity {
        val intent = Intent(app, MyBaseFragmentContainerActivity::class.java).putExtra("fragmentType", app.getString(type)).apply(extras)
        return Robolectric.buildActivity(MyBaseFragmentContainerActivity::class.java, intent).setup().get()
    }

    /**
     * The !! makes a test fail at once when the container put no fragment in its slot.
     */
    private fun page(activity: MyBaseFragmentContainerActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_activity_container)!!

    @Test
    fun eachTypeOpensItsPage() {
        // A session and the general settings are set up first, so no page in the list turns to the
        // sign-in instead.
        ContainerTestSupport.signIn()
        ContainerTestSupport.loadGeneralConfig()
        mapOf(
            R.string.fragment_preferential to CampaignFragment::class, R.string.fragment_notification_setting to NotificationSettingsFragment::class,
            R.string.fragment_browse_history to BrowseHistoryFragment::class, R.string.fragment_notification_center to NotificationCenterFragment::class,
            R.string.fragment_new_notification_center to NotificationFragment::class, R.string.fragment_reset_password to ChangePasswordFragment::class,
            R.string.fragment_collect_point to CoinBalanceFragment::class,
            R.string.fragment_ranking_tabs_list to RankingListFragment::class
        ).forEach { (type, page) -> assertEquals(page, page(open(type))::class) }
        // the campaign link's category reaches the overview as its category_type
        assertEquals("c-digital", page(open(R.string.fragment_preferential) { putExtra("campaignId", "c-digital") }).arguments!!.getString("category_type"))
        // The cs_center type keeps no page: the container finishes right away.
        assertTrue(open(R.string.fragment_cs_center).isFinishing)
    }

    @Test
    fun membersOnlyPagesAskForTheSignInFirst() {
        // Clearing the client's cookies removes the user_token session that signIn would add.
        ApiClient.getInstance(app).clearCookies()
        val activity = open(R.string.fragment_first_buy)
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        // The sign-in is started for a result under request code 106.
        assertEquals(106, login.requestCode)
    }
}
