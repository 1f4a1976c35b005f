/*
 * A second, separate event bus with its own subject. getInstance creates that subject once, post
 * pushes objects into it, and subscribe or register return streams filtered to one class. Events
 * posted here never reach RxBus1 or RxBus3 subscribers. Delivery happens on the Android main
 * thread after an io-thread subscription, and register also records each subscription under its
 * owner through SubscriptionRegistry.
 */
package kuo.android.app.model

import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.PublishSubject
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import kuo.android.app.utils.Logger

object RxBus2 : SubscriptionRegistry() {

    private val TAG: String = RxBus2::class.java.simpleName

    @Volatile
    @JvmField var instance: RxBus2? = null
    /**
     * This is set only inside getInstance, and post and toObservable fail with a null-pointer
     * exception if it is still null.
     */
    private var subject: Subject<Any>? = null

    /**
     * Errors routed here from subscriptions made by register are logged.
     */
    private fun handleError(e: Throwable) {
        Logger.debug(TAG, "handleError $e")
    }

    fun getInstance(): RxBus2 {
        if (instance == null) {
            synchronized(RxBus2::class.java) {
                if (instance == null) {
                    subject = PublishSubject.create<Any>().toSerialized()
                    instance = RxBus2
                }
            }
        }
        return instance!!
    }

    /**
     * BUFFER queues events a subscriber has not yet taken, and ofType drops any event that is not
     * an instance of cls.
     */
    fun toObservable(cls: Class<*>): Flowable<*> {
        return subject!!
                .toFlowable(BackpressureStrategy.BUFFER)
                .ofType(cls)
    }

    fun subscribe(cls: Class<*>, onNext: Consumer<Any?>, onError: Consumer<Throwable>): Disposable {
        return toObservable(cls)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError)
    }

    fun post(event: Any) {
        subject!!.onNext(event)
    }

    /**
     * The returned subscription is also handed to register under the key owner.
     */
    fun register(owner: Any, cls: Class<*>, onNext: Consumer<Any?>): Disposable {
        // This relies on getInstance having run, because instance is read with !!.
        val disposable: Disposable = instance!!.subscribe(cls, onNext, Consumer { throwable -> handleError(throwable) })
        Logger.debug(TAG, "registerRxBus $disposable")
        instance!!.register(owner, disposable)
        return disposable
    }
}
