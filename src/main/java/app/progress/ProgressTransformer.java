package app.progress;

import android.app.ProgressDialog;
import android.content.Context;

import com.pacificmagazines.newidea.R;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Shows a progress dialog in the given (dialog) context while the Single runs. */
public final class ProgressTransformer<T> implements SingleTransformer<T, T> {
    public final Context context;

    public ProgressTransformer(Context context) {
        this.context = context;
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        final ProgressDialog[] dialog = new ProgressDialog[1];
        return upstream
                .doOnSubscribe(d -> dialog[0] = ProgressDialog.show(context, null, context.getString(R.string.dlg_processing), true, false))
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    if (dialog[0] != null && dialog[0].isShowing()) {
                        dialog[0].dismiss();
                    }
                    dialog[0] = null;
                }));
    }
}
