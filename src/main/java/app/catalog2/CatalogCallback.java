package app.catalog2;

import app.radio.RadioEvent;
import app.radio.RadioViewModel;
import radiodata.RadioData;

import io.reactivex.functions.Consumer;

/**
 * Kind 7: the radio's article data arrived; the radio screen gets it together with the issue, the
 * page renderer and the item it plays (NewRadioData).
 */
public final class CatalogCallback implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public CatalogCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 7: {
                RadioViewModel viewModel = (RadioViewModel) target;
                viewModel.emitEvent(new RadioEvent.NewRadioData((RadioData) value, viewModel.libraryItem,
                        viewModel.pdfController, viewModel.radioItem));
                break;
            }
            default:
                throw new IllegalStateException("No callback for kind " + kind);
        }
    }
}
