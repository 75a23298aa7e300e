package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewAnimator;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pacificmagazines.newidea.R;

/**
 * The views of the onboarding layout: a ViewAnimator of three steps (welcome, sign-in form,
 * password recovery).
 */
public final class OnboardingBinding implements ViewBinding {
    public final ViewAnimator rootView;
    public final ViewAnimator viewAnimator;
    public final Button startSignIn;
    public final Button skip;
    public final TextInputLayout userName;
    public final TextInputLayout password;
    public final Button signIn;
    public final Button forgotPassword;
    public final TextInputLayout recoveryUserName;

    public OnboardingBinding(ViewAnimator rootView, Button startSignIn, Button skip, TextInputLayout userName,
                             TextInputLayout password, Button signIn, Button forgotPassword, TextInputLayout recoveryUserName) {
        this.rootView = rootView;
        this.viewAnimator = rootView;
        this.startSignIn = startSignIn;
        this.skip = skip;
        this.userName = userName;
        this.password = password;
        this.signIn = signIn;
        this.forgotPassword = forgotPassword;
        this.recoveryUserName = recoveryUserName;
    }

    public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardingBinding bind(View root) {
        return new OnboardingBinding((ViewAnimator) root,
                (Button) root.findViewById(R.id.onboarding_start_sign_in),
                (Button) root.findViewById(R.id.onboarding_skip),
                (TextInputLayout) root.findViewById(R.id.onboarding_user_name),
                (TextInputLayout) root.findViewById(R.id.onboarding_password),
                (Button) root.findViewById(R.id.onboarding_sign_in),
                (Button) root.findViewById(R.id.onboarding_forgot_password),
                (TextInputLayout) root.findViewById(R.id.onboarding_recovery_user_name));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
