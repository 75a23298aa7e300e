package app.auth2

// The load states under their short names, as the hub state observers use them.
typealias LoadStateIdle = LoadState.LoadStateIdle<Any?>
typealias LoadStateLoading = LoadState.LoadStateLoading<Any?>
typealias LoadStateSuccess = LoadState.LoadStateSuccess<Any?>
typealias LoadStateFailure = LoadState.LoadStateFailure<Any?>
