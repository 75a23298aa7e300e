package bus

import io.reactivex.Flowable

/** The app's event bus (EventBus) for Kotlin screens: events of one class as a stream. */
class RxBus private constructor() {
    fun <T : Any> listen(type: Class<T>): Flowable<T> = EventBus.INSTANCE.listen(type)

    fun post(event: Any) = EventBus.INSTANCE.post(event)

    companion object {
        @JvmField
        val instance = RxBus()

        /** The events of one class posted on the app's bus, as the screens subscribe to them. */
        @JvmStatic
        fun <T : Any> listen(type: Class<T>): co.i_2<T> = EventBus.INSTANCE.listen(type)
    }
}
