package kuo.android.app.model

import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.b_2
import kuo.android.app.utils.Logger

/**
 * Events are routed through a single subject. getInstance must run before post, toObservable or
 * register, because all three use !! on fields that only getInstance sets.
 */
object RxBus1 : SubscriptionRegistry() {

    private val TAG: String = RxBus1::class.java.simpleName

    @Volatile
    private var instance: RxBus1? = null
    private var subject: b_2? = null

    /**
     * Errors routed here from subscriptions made by register are discarded.
     */
    private fun handleError(e: Throwable) {
    }

    fun getInstance(): RxBus1 {
        if (instance == null) {
            synchronized(RxBus1::class.java) {
                if (instance == null) {
                    instance = RxBus1
                    subject = PublishSubject.q().o()
                }
            }
        }
        return instance!!
    }

    fun toObservable(cls: Class<*>): i7.b_2 {
        return subject!!
                .n(BackpressureStrategy.BUFFER)
                .h(cls)
    }

    fun subscribe(cls: Class<*>, onNext: n7.c_2, onError: n7.c_2): l7.b_2 {
        return toObservable(cls)
                .q(s7.a_2.a())
                .f(k7.a_2.a())
                .m(onNext, onError)
    }

    fun post(o: Any) {
        subject!!.b(o)
    }

    /**
     * The returned subscription is also handed to addSubscription under the key o.
     */
    fun register(o: Any, cls: Class<*>, onNext: n7.c_2): l7.b_2 {
        val b: l7.b_2 = instance!!.subscribe(cls, onNext, n7.c_2 { throwable -> handleError(throwable as Throwable) })
        Logger.debug(TAG, "registerRxBus $b")
        instance!!.addSubscription(o, b)
        return b
    }
}
