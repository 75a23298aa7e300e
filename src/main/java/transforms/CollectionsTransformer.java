package transforms;

import com.google.gson.JsonElement;

import app.dialogs.CollectionsDialog;
import app.dialogs.TranslateLanguagePicker;
import collections.CollectionsModel;
import controllers.CollectionsController;
import flow.FlowTitles;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Kind 15 (Function): the loaded collections JSON becomes the dialog's model (the controller
 * knows which are ticked). Kind 5 (Consumer): the collections dialog could not reload; the error
 * is shown and it closes. Kind 6 (Consumer): the translation languages arrived; the picker keeps
 * them and shows its dialog.
 */
public final class CollectionsTransformer implements Function<Object, SingleSource<CollectionsModel>>, Consumer<Object> {
    public final Object target;
    public final int kind;

    public CollectionsTransformer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public SingleSource<CollectionsModel> apply(Object value) {
        switch (kind) {
            case 15:
                return Single.just(((CollectionsController) target).toModel((JsonElement) value));
            default:
                throw new IllegalStateException("No function for kind " + kind);
        }
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 5: {
                CollectionsDialog dialog = (CollectionsDialog) target;
                dialog.showError((Throwable) value);
                dialog.dismissDialog();
                break;
            }
            case 6: {
                TranslateLanguagePicker picker = (TranslateLanguagePicker) target;
                TranslateLanguagePicker.languages = (FlowTitles) value;
                picker.showLanguageDialog();
                break;
            }
            default:
                throw new IllegalStateException("No consumer for kind " + kind);
        }
    }
}
