package com.dradadex.projectx.vouchers

import com.dradadex.projectx.CoreTestStart
import com.dradadex.projectx.order.ProjectxOrderTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.OrderRoutes
import stubs.server.ShopStub

/** The member's vouchers (GET /user/vouchers): the usable ones, page by page. */
@RunWith(RobolectricTestRunner::class)
class ProjectxOrderTest {

    @Before
    fun setUp() {
        ShopStub.start()
        ShopStub.reset()
        CoreTestStart.start()
    }

    @Test
    fun vouchersListTheMembersUsableCoupons() {
        val user = ProjectxOrderTest.signIn()
        val coupon = ShopStub.state.catalogue.coupons.first()
        repeat(OrderRoutes.PAGE_SIZE) { ShopStub.state.giveCoupon(user.id, coupon) }
        val usable = ShopStub.state.usableCoupons(user.id)
        usable.last().used = true

        val vm = VouchersListMainViewModel()
        runBlocking { vm.getVouchers() }
        val first = CoreTestStart.await(vm.vouchers) { it.isNotEmpty() }.orEmpty()
        assertEquals(OrderRoutes.PAGE_SIZE, first.size)
        assertTrue(first.first().text!!.startsWith(usable.first().coupon.title))
        assertTrue(vm.hasMore())

        runBlocking { vm.getVouchers(firstPage = false) }
        val all = CoreTestStart.await(vm.vouchers) { it.size > OrderRoutes.PAGE_SIZE }.orEmpty()
        assertEquals(usable.size - 1, all.size)
        assertFalse(vm.hasMore())
        assertFalse(all.any { it.link!!.endsWith(usable.last().serial) })
    }
}
