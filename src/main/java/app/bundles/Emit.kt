package app.bundles

import io.reactivex.Observer

/** Hands one value to a subject (or any observer) of the app, as the dispatchers here call it. */
fun <T : Any> Observer<T>.emit(value: T) = onNext(value)
