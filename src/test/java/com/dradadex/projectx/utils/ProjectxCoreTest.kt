package com.dradadex.projectx.utils

import android.net.Uri
import app.deeplink.DeeplinkParse
import com.dradadex.projectx.model.ApiRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.dradadex.projectx.CoreTestStart
import stubs.server.ShopStub
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app-wide data loaded once at first use (GeneralInfoManager: GET /initialization), the input rules the
 * checkout and phone-verify screens rest on (RegularExpressionCheck), and the feedback sheet's show time (PersistentDbRepository).
 */
@RunWith(RobolectricTestRunner::class)
class ProjectxCoreTest {

    @Test
    fun phoneAndCaptchaRules() {
        assertTrue(RegularExpressionCheck.checkPhone("0912345678"))
        assertTrue(RegularExpressionCheck.checkPhone("0912***678"))
        assertFalse(RegularExpressionCheck.checkPhone("091234567"))
        assertFalse(RegularExpressionCheck.checkPhone(null))
        // The SMS code is the first run of digits of the message.
        assertEquals("4821", RegularExpressionCheck.getCaptcha("Your code 4821, valid 10 min"))
        assertEquals("", RegularExpressionCheck.getCaptcha(null))
        assertTrue(RegularExpressionCheck.checkCaptcha("004821"))
        assertFalse(RegularExpressionCheck.checkCaptcha("48a1"))
    }

    @Test
    fun nameIdAndAddressRules() {
        assertTrue(RegularExpressionCheck.checkName("王小明"))
        assertFalse(RegularExpressionCheck.checkName("王小明1"))
        assertTrue(RegularExpressionCheck.checkNameForCvsCod711("王小明"))
        assertFalse(RegularExpressionCheck.checkNameForCvsCod711("王小明王小明"))
        assertTrue(RegularExpressionCheck.checkIdNumber("A123456789"))
        assertTrue(RegularExpressionCheck.checkIdNumber("AB12345678"))
        assertFalse(RegularExpressionCheck.checkIdNumber("ab12345678"))
        assertTrue(RegularExpressionCheck.checkPhoneBarCode("/ABC.12+"))
        assertFalse(RegularExpressionCheck.checkPhoneBarCode("ABC.12+9"))
        assertTrue(RegularExpressionCheck.checkAddress("台北市信義路 5-1"))
        assertFalse(RegularExpressionCheck.checkAddress("台北"))
        assertEquals("line", RegularExpressionCheck.extract_ofrom("ofrom[line]"))
        assertEquals("", RegularExpressionCheck.extract_ofrom("x ofrom[line]"))
    }

    @Test
    fun vatChecksum() {
        assertTrue(RegularExpressionCheck.checkVat("04595257"))
        assertFalse(RegularExpressionCheck.checkVat("12345678"))
        assertFalse(RegularExpressionCheck.checkVat("00000000"))
        assertFalse(RegularExpressionCheck.checkVat("0459525"))
        // A 7 in the seventh place also passes when the sum is one short of a multiple of ten.
        assertTrue(RegularExpressionCheck.checkVat("10000078"))
        assertFalse(RegularExpressionCheck.checkVat("10000070"))
    }

    @Test
    fun generalInfoLoadsOnFirstUse() {
        ShopStub.start()
        ShopStub.reset()
        CoreTestStart.start()
        val info = CoreTestStart.await(GeneralInfoManager.getGeneralInfoDataLiveData()) { it != null }
        assertEquals(listOf(1), info?.getBusinessIconsListBySeq()?.map { it.seq })
        assertTrue(info?.keywords != null)
        assertEquals("member", info?.findRewardCondition("member")?.name)
    }

    @Test
    fun clearingTheFeedbackSheetTimeLetsTheSheetShowAgain() {
        CoreTestStart.start()
        PersistentDbRepository.setFeedbackBottomSheetShowTime("member")
        assertFalse(PersistentDbRepository.isFeedbackBottomSheetShowOverOneDay("member"))
        PersistentDbRepository.clearLinePointsFeedbackBottomSheetShowTime()
        assertTrue(PersistentDbRepository.isFeedbackBottomSheetShowOverOneDay("member"))
    }

    @Test
    fun aShopWebLinkReadsAsItsAppLinkAndKeepsItsQuery() {
        val link = DeeplinkParse(Uri.parse("https://m.shop.example/site/cart?sku_id=10001&back=https://m.shop.example/site/items/all")).getConvertDeeplink()
        assertEquals("shopapp", link.scheme)
        assertEquals("site", link.host)
        assertEquals(listOf("cart"), link.pathSegments)
        // Only the link's own scheme and host are rewritten; an address in its query stays as sent.
        assertEquals("https://m.shop.example/site/items/all", link.getQueryParameter("back"))
    }

    @Test
    fun deviceCookiesGoToTheConfiguredHost() {
        ShopStub.start()
        ShopStub.reset()
        CoreTestStart.start()
        val store = ProjectXInitializedManager.xCookieManager!!.cookieStore!!
        val mine = store.cookies.first { it.name == "device_hash" }.value
        runBlocking { ApiRepository.getInitializationPage() }
        // The server saw the app's own device cookies, so it handed out none of its own.
        assertEquals(listOf(mine), store.cookies.filter { it.name == "device_hash" }.map { it.value })
        assertEquals(1, store.cookies.count { it.name == "dsid" })
    }
}
