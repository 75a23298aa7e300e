package app.account3;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ViewAnimator;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.pacificmagazines.newidea.R;

import app.auth.DeviceAuthorizer;
import app.presenters.AccountRegistrationPresenter;
import app.presenters.Event;
import app.presenters.RegistrationState;
import app.component2.AppContainer;
import articles.Article;
import databinding.OnboardingBinding;
import forms.FormField;
import fragments.BaseFragment;
import registration.RegistrationFragment;

/**
 * The onboarding / sign-in screen: a welcome step (which also opens the access-code entry), the
 * user name and password form (device authorization through LoginCheckTask), password recovery
 * and account creation (AccountRegistrationPresenter). It may be opened for an article,
 * which it leaves open beneath it.
 */
public class OnboardingFragment extends BaseFragment {

    public static final int STEP_WELCOME = 0;
    public static final int STEP_SIGN_IN = 1;
    public static final int STEP_RECOVERY = 2;
    public static final int STEP_CREATE_ACCOUNT = 3;

    /** Marker of the static part of the screen (the Kotlin companion). */
    public static final class OnboardingListener {
    }

    public static final OnboardingListener Companion = new OnboardingListener();
    public static final OnboardingListener companion = Companion;

    /** The article the screen was opened over, if any. */
    public Article article;
    /** The device authorizer of the running sign-in (LoginCheckTask sets it). */
    public DeviceAuthorizer checker;
    /** Sends the create-account step's form (register-account or sign-up); made when it is first sent. */
    public AccountRegistrationPresenter registration;
    private OnboardingBinding binding;
    /** Shows the provider entry once the client configuration offers a provider. */
    private io.reactivex.disposables.Disposable providerSettings;
    private OnboardingViewModel viewModel;

    public OnboardingViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(OnboardingViewModel.class);
        }
        return viewModel;
    }

    public ViewBinding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OnboardingBinding.inflate(inflater, container, false);
        Bundle args = getArguments();
        if (args != null) {
            getViewModel().serviceUrl = args.getString("serviceUrl", "");
            getViewModel().closeOnBack = args.getBoolean("closeOnBack", false);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.startSignIn.setOnClickListener(v -> showStep(STEP_SIGN_IN, true));
        binding.skip.setOnClickListener(v -> finish());
        // the primary external sign-in provider the client configuration offers (AccountManager.isSignInEnabled)
        app.books.AccountManager providers = AppContainer.getInstance().getExternalAuthManager();
        View provider = view.findViewById(R.id.onboarding_provider);
        providerSettings = providers.settingsSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(settings -> provider.setVisibility(providers.isSignInEnabled() ? View.VISIBLE : View.GONE), ju.a_2::a);
        provider.setOnClickListener(v -> providers.getSignInProviders().values().iterator().next()
                .signIn(requireActivity(), AppContainer.getInstance().serviceManager.getCurrentService(), null));
        view.findViewById(R.id.onboarding_code).setOnClickListener(v -> getRouterFragment().push(new codes.CodeEntryFragment(this), null, null));
        view.findViewById(R.id.onboarding_create_account).setOnClickListener(v -> showStep(STEP_CREATE_ACCOUNT, true));
        view.findViewById(R.id.onboarding_create).setOnClickListener(v -> createAccount(view));
        binding.forgotPassword.setOnClickListener(v -> showStep(STEP_RECOVERY, true));
        binding.signIn.setOnClickListener(v -> signIn());
        EditText recovery = binding.recoveryUserName.getEditText();
        if (recovery != null) {
            recovery.setOnEditorActionListener(new EditorActionListener(binding.recoveryUserName, this));
        }
        // A recovery request opens the configured password recovery page.
        getViewModel().recoveryRequest.observe(getViewLifecycleOwner(), userName -> {
            String url = AppContainer.get().getAppConfig().oemBuildParams.passwordRecoveryUrl;
            getPageController().openUrl(getActivity(), url);
            showStep(STEP_SIGN_IN, false);
        });
    }

    private static String text(com.google.android.material.textfield.TextInputLayout layout) {
        EditText edit = layout.getEditText();
        return edit != null && edit.getText() != null ? edit.getText().toString().trim() : "";
    }

    /** Authorizes the device with the form's user name and password; both are required. */
    private void signIn() {
        String userName = text(binding.userName);
        String password = text(binding.password);
        binding.userName.setError(userName.isEmpty() ? getString(R.string.onboarding_required) : null);
        binding.password.setError(password.isEmpty() ? getString(R.string.onboarding_required) : null);
        if (userName.isEmpty() || password.isEmpty()) {
            return;
        }
        new LoginCheckTask(this, userName, password, "").perform();
    }

    /**
     * Creates an account from the create-account step's fields; once created the sign-in step is shown,
     * a refusal shows the server's status at the e-mail field (missing fields: "Required" at each empty one).
     */
    private void createAccount(View view) {
        if (registration == null) {
            AppContainer c = AppContainer.getInstance();
            registration = new AccountRegistrationPresenter(name -> { }, c.appConfig, c.accountManager, c.userSettings, c.serviceManager);
            registration.state.observe(getViewLifecycleOwner(), state -> {
                TextInputLayout email = view.findViewById(R.id.onboarding_new_email);
                TextInputLayout password = view.findViewById(R.id.onboarding_new_password);
                if (state instanceof RegistrationState.Reset) {
                    email.setError(null);
                    password.setError(null);
                    showStep(STEP_SIGN_IN, true);
                } else if (state instanceof RegistrationState.Failed) {
                    String status = ((RegistrationState.Failed) state).getError().getMessage();
                    if ("MissingFields".equals(status)) {
                        // the fields left empty are marked as the sign-in step marks them
                        email.setError(text(email).isEmpty() ? getString(R.string.onboarding_required) : null);
                        password.setError(text(password).isEmpty() ? getString(R.string.onboarding_required) : null);
                    } else {
                        email.setError(status);
                    }
                }
            });
        }
        SparseArray<FormField> fields = new SparseArray<>();
        fields.put(0, new FormField("email", text(view.findViewById(R.id.onboarding_new_email))));
        fields.put(1, new FormField("password", text(view.findViewById(R.id.onboarding_new_password))));
        fields.put(2, new FormField("first-name", text(view.findViewById(R.id.onboarding_first_name))));
        registration.onEvent(new Event.DataEvent(fields));
    }

    /** Shows a step of the animator; animate slides it in from the right. */
    public void showStep(int step, boolean animate) {
        if (binding == null) {
            return;
        }
        ViewAnimator animator = binding.viewAnimator;
        if (animate) {
            animator.setInAnimation(getActivity(), R.anim.slide_left_in);
            animator.setOutAnimation(getActivity(), R.anim.slide_left_out);
        } else {
            animator.setInAnimation(null);
            animator.setOutAnimation(null);
        }
        animator.setDisplayedChild(step);
    }

    /** Back steps back through the steps unless the screen closes on back. */
    @Override
    public boolean handleBack() {
        if (!getViewModel().closeOnBack && binding != null && binding.viewAnimator.getDisplayedChild() > STEP_WELCOME) {
            showStep(binding.viewAnimator.getDisplayedChild() - 1, false);
            return true;
        }
        return false;
    }

    /** Takes the screen (or the sign-in screen that holds it) off its router. */
    public void finish() {
        RouterFragment router = getRouterFragment();
        if (router != null) {
            router.closeFragment(getParentFragment() instanceof RegistrationFragment ? getParentFragment() : this);
        }
    }

    @Override
    public void onDestroyView() {
        providerSettings.dispose();
        if (registration != null) {
            registration.onDestroy();
            registration = null;
        }
        binding = null;
        super.onDestroyView();
    }
}
