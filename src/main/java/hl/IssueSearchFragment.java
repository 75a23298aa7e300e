package hl;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.component2.AppContainer;
import app.reader.newspaper.IssueInfo;
import common.OptionalValue;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import logging.Log2;

/**
 * Opens a search in one issue (arguments "issue_cid" and "search_text"): while the issue is looked
 * up in the catalog a progress wheel shows; then an issue with articles opens the search limited
 * to it, and one without opens the issue itself (com.braze.ui.inappmessage.f_2 kind 20).
 */
public class IssueSearchFragment extends Fragment {
    /** The request code the opened search or issue answers with. */
    public static final int requestCode = 511;

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.addView(new ProgressBar(inflater.getContext()),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle args = getArguments() != null ? getArguments() : Bundle.EMPTY;
        IssueInfo issueInfo = new IssueInfo();
        issueInfo.cid = args.getString("issue_cid");
        issueInfo.title = args.getString("search_text");
        disposables.add(Single.fromCallable(() -> new OptionalValue<>(
                        AppContainer.getInstance().getIssueRepository().findIssue(null, issueInfo.cid)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.braze.ui.inappmessage.f_2(this, issueInfo, 20), Log2::error));
    }

    @Override
    public void onStop() {
        disposables.clear();
        super.onStop();
    }

    /** The activity the search or issue opens from. */
    public Activity getHostActivity() {
        return requireActivity();
    }
}
