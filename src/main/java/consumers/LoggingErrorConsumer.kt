package consumers

import io.reactivex.functions.Consumer

/** Logs an error of a background lookup whose failure leaves the screen as it is. */
object LoggingErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        timber.log.Timber.e(error)
    }
}
