package kuo.android.app.model

import android.app.Application
import android.os.Looper
import java.time.Duration
import com.dradadex.projectx.R
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.PreferenceStore
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ShopStub

/** The main screen's tab list as the server sends it: capped at five tabs, the whole answer kept for later starts. */
@RunWith(RobolectricTestRunner::class)
class StartMenusTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ShopStub.start()
        ShopStub.reset()
        BottomMenuItems.instance.clear()
    }

    /** The list loads with a blocking request whose answer is delivered on the main thread: load it on another. */
    private fun load(): BottomMenuItems {
        var menus: BottomMenuItems? = null
        val loader = Thread { menus = BottomMenuItems.instance.getOrLoadMenus(app) }.apply { start() }
        while (loader.isAlive) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(5)
        }
        return menus!!
    }

    @Test
    fun serverTabsAreCappedAndCached() {
        val menus = load()
        // seven entries in the answer: the first five become tabs, the whole answer is kept
        assertEquals(IntentKeys.MAX_BOTTOM_MENUS, menus.size)
        assertEquals("所有好康", menus[0].name)
        val cached = JSONArray(PreferenceStore(app).getString(IntentKeys.KEY_BOTTOM_MENUS))
        assertEquals(7, cached.length())
    }
}
