package stubs.server

import com.dradadex.projectx.CoreTestStart
import com.dradadex.projectx.api.RetrofitManager
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stand-in server through the app's own clients and cookie store. */
@RunWith(RobolectricTestRunner::class)
class ShopStubClientsTest {
    @Before
    fun setUp() {
        ShopStub.start()
        ShopStub.reset()
        CoreTestStart.start()
    }

    /** Signs up as the app's HttpURLConnection stack does: the answer's cookies land in the app's cookie store. */
    private fun signUp(email: String) {
        RetrofitManager.apiService // builds the client, which makes the app's cookie store the JVM's CookieHandler
        val connection = URL("${ShopStub.baseUrl}/api/user_api/register").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"email":"$email","password":"secret1","subscription":"NO"}""".toByteArray()) }
        assertEquals(200, connection.responseCode)
        connection.inputStream.use { it.readBytes() }
    }

    @Test
    fun likeChangesTheCountAndTheFavouriteList() = runBlocking {
        signUp("amy@example.com")
        val cookies = ProjectXInitializedManager.xCookieManager!!
        assertTrue(cookies.isLogin)
        assertEquals(ShopStub.state.userByEmail("amy@example.com")!!.id.toString(), cookies.uId)

        val before = ApiRepository.getItemInfo("10001", "cm-10001").data!!.commodity!!.favoriteCount!!.toInt()
        val liked = ApiRepository.addFavourCommodity("10001")
        assertEquals("0000", liked.errCode)
        assertEquals(before + 1, ApiRepository.getItemInfo("10001", "cm-10001").data!!.commodity!!.favoriteCount!!.toInt())
        assertEquals(listOf("10001"), ApiRepository.getFavoriteList(1).data!!.commodities!!.map { it.displayId })

        ApiRepository.removeFavourCommodity("10001")
        assertEquals(before, ApiRepository.getItemInfo("10001", "cm-10001").data!!.commodity!!.favoriteCount!!.toInt())
        assertEquals(emptyList<String>(), ApiRepository.getFavoriteList(1).data!!.commodities!!.map { it.displayId })
    }

    @Test
    fun aGuestCannotLike() = runBlocking {
        RetrofitManager.apiService
        assertEquals("1001", ApiRepository.addFavourCommodity("10001").errCode)
    }
}
