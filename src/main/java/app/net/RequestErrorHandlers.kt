package app.net

import com.evsanor.pressreader.android.core.net.exception.JsonException
import com.evsanor.pressreader.android.core.net.exception.ResponseException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Error handlers of REST calls, for onErrorResumeNext: each turns the failure of one kind of call
 * into the error its screen shows.
 */
object RequestErrorHandlers {

    /**
     * The books checkout: an HTTP failure becomes a ResponseException with the HTTP code (402: not
     * paid, 409: already owned); other failures (no network, ...) pass on unchanged. Never a success.
     */
    @JvmField
    val checkout: Function<Throwable, SingleSource<Unit>> = Function { error ->
        val mapped: Throwable = when {
            error is JsonException && error.errorCode == 402 -> ResponseException(402, "The book has not been paid for.")
            error is JsonException && error.errorCode == 409 -> ResponseException(409, "The book is already in the library.")
            error is JsonException -> ResponseException(error.errorCode, error.message ?: "Checkout failed.")
            else -> error
        }
        Single.error(mapped)
    }
}
