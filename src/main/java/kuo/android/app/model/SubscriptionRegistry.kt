/*
 * Base class that keeps Disposables in one CompositeDisposable per owner class, so they can later
 * be removed one at a time. Each instance has its own map, which the first register call creates.
 */
package kuo.android.app.model

import kuo.android.app.utils.Logger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class SubscriptionRegistry {

    private var observers: HashMap<String, CompositeDisposable>? = null

    private val tag = SubscriptionRegistry::class.java.simpleName

    fun register(owner: Any, observer: Disposable?) {
        if (observers == null) {
            observers = HashMap()
        }

        val name = owner.javaClass.name
        if (observers!![name] != null) {
            observers!![name]!!.add(observer!!)
        }
        else {
            // The new list starts with this observer.
            val observerList = CompositeDisposable()
            observerList.add(observer!!)
            observers!![name] = observerList
        }
    }

    /**
     * CompositeDisposable.remove also disposes the given disposable when it belongs to the group.
     * An owner class whose group becomes empty is dropped from the map, and an owner class not in
     * the map is ignored without logging.
     */
    fun unregister(owner: Any, disposable: Disposable) {
        if (observers != null) {
            val name = owner.javaClass.name
            if (observers!!.containsKey(name)) {
                if (observers!![name] != null) {
                    observers!![name]!!.remove(disposable)
                }
                Logger.debug(tag, "unRegister $name")

                if (observers!![name]!!.size() == 0) {
                    observers!!.remove(name)
                }
            }
        }
    }
}
