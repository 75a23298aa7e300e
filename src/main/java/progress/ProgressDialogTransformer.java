package progress;

import android.app.Activity;
import android.app.ProgressDialog;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Shows a progress dialog with the given message while the Single runs (from subscription until
 * it succeeds, fails or is disposed). Nothing is shown once the activity is finishing.
 */
public final class ProgressDialogTransformer<T> implements SingleTransformer<T, T> {
    public final Activity activity;
    public final int messageRes;

    public ProgressDialogTransformer(Activity activity, int messageRes) {
        this.activity = activity;
        this.messageRes = messageRes;
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        final ProgressDialog[] dialog = new ProgressDialog[1];
        return upstream
                .doOnSubscribe(d -> {
                    if (!activity.isFinishing()) {
                        dialog[0] = ProgressDialog.show(activity, null, activity.getString(messageRes), true, false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    if (dialog[0] != null && dialog[0].isShowing() && !activity.isFinishing()) {
                        dialog[0].dismiss();
                    }
                    dialog[0] = null;
                }));
    }
}
