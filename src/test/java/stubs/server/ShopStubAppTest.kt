package stubs.server

import app.net.ApiClient
import com.dradadex.projectx.model.ApiRepository
import kotlinx.coroutines.runBlocking
import kuo.android.app.model.User
import kuo.android.app.utils.callback.CouponsCallback
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kuo.android.app.base.ContainerTestSupport

/** The stand-in server through the app's own clients: Volley (ApiClient, User) and Retrofit (ApiRepository). */
@RunWith(RobolectricTestRunner::class)
class ShopStubAppTest {
    @Before
    fun setUp() {
        // Every test starts on a running stub with no session; the favourite test relies on this
        // for its first refused call.
        ContainerTestSupport.start()
        ContainerTestSupport.signOut()
    }

    private fun register(email: String): Int {
        val app = RuntimeEnvironment.getApplication()
        var answer: JSONObject? = null
        val form = JSONObject().put("email", email).put("password", "secret1").put("subscription", "NO").put("uuid", "dev-1")
        ApiClient.getInstance(app).postApi(app, "/user_api/register", form) { answer = it as JSONObject? }
        // The reply comes back through a callback, so the test waits until answer is set and then
        // reads userid from it.
        ContainerTestSupport.waitFor("the answer") { answer != null }
        return answer!!.getInt("userid")
    }

    private fun signIn(email: String, password: String): User? {
        var answered = false
        var member: User? = null
        // onLoginResult is the only callback overridden; it gets null when the server refuses the
        // credentials.
        User.login(false, email, password, RuntimeEnvironment.getApplication(), object : CouponsCallback<Any> {
            override fun onLoginResult(user: User?) {
                member = user
                answered = true
            }
        })
        ContainerTestSupport.waitFor("the sign-in") { answered }
        return member
    }

    @Test
    fun registeredMemberSignsInAndTheAppReadsTheSession() {
        val client = ApiClient.getInstance(RuntimeEnvironment.getApplication())
        val id = register("amy@example.com")
        ContainerTestSupport.signOut()
        assertFalse(client.hasUserToken())
        // A wrong password yields no user and opens no session.
        assertNull(signIn("amy@example.com", "wrong-password"))

        assertEquals(id, signIn("amy@example.com", "secret1")!!.id)
        assertTrue(client.hasUserToken())
        // After sign-in, the client's userId is the registered id as text.
        assertEquals(id.toString(), client.userId)
    }

    @Test
    fun aLikeChangesTheCountAndTheFavouriteList() = runBlocking {
        // 1001 is the reply without a session; after register signs in, the same call returns
        // 0000.
        assertEquals("1001", ApiRepository.addFavourCommodity("10001").errCode)
        register("bob@example.com")

        // The count is read before the like, so the test does not depend on the seeded favourite
        // count.
        val before = ApiRepository.getItemInfo("10001", "cm-10001").data!!.commodity!!.favoriteCount!!.toInt()
        assertEquals("0000", ApiRepository.addFavourCommodity("10001").errCode)
        assertEquals(before + 1, ApiRepository.getItemInfo("10001", "cm-10001").data!!.commodity!!.favoriteCount!!.toInt())
        assertEquals(listOf("10001"), ApiRepository.getFavoriteList(1).data!!.commodities!!.map { it.displayId })

        ApiRepository.removeFavourCommodity("10001")
        assertEquals(before, ApiRepository.getItemInfo("10001", "cm-10001").data!!.commodity!!.favoriteCount!!.toInt())
        assertEquals(emptyList<String>(), ApiRepository.getFavoriteList(1).data!!.commodities!!.map { it.displayId })
    }
}
