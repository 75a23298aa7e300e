package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pacificmagazines.newidea.R;

/**
 * The views of the settings_translation layout: the button that picks the language articles are
 * translated into and its label. Bound from any view that holds the layout.
 */
public final class SettingsBinding implements ViewBinding {
    public final View rootView;
    public final Button translationLanguageButton;
    public final TextView translationLanguageLabel;

    public SettingsBinding(View rootView, Button translationLanguageButton, TextView translationLanguageLabel) {
        this.rootView = rootView;
        this.translationLanguageButton = translationLanguageButton;
        this.translationLanguageLabel = translationLanguageLabel;
    }

    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_translation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws when root holds no translation language button or label, as a generated binding does. */
    public static SettingsBinding bind(View root) {
        Button button = root.findViewById(R.id.translation_language_button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: translation_language_button");
        }
        TextView label = root.findViewById(R.id.translation_language_label);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: translation_language_label");
        }
        return new SettingsBinding(root, button, label);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
