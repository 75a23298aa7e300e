package startup;

import main.MainViewModel;

/**
 * The step of the app's start that follows the configuration load (MainViewModel.launch): goes on
 * from the start screen, to the sign-in when the build requires it and it isn't done yet.
 */
public final class StartupAction implements Runnable {
    public final MainViewModel viewModel;

    public StartupAction(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        viewModel.proceed(false, false);
    }
}
