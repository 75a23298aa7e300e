package main

/** After a sign-in the configuration is reloaded; then the post-sign-in task is done. */
class SignInResultCallback(private val viewModel: MainViewModel) : Runnable {
    override fun run() {
        viewModel.onPostAuthTaskCompleted()
    }
}
