/*
 * View binding whose rootView and commentsThread fields are both typed CommentsThreadView. The
 * constructor takes them separately and getRoot returns only rootView, and since there is no bind
 * method the caller supplies both references.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.evsanor.pressreader.android.reading.nativeflow.comments.CommentsThreadView;

import androidx.viewbinding.ViewBinding;

public final class CommentsThreadsBinding implements ViewBinding {
  @NonNull
  public final CommentsThreadView rootView;

  @NonNull
  public final CommentsThreadView commentsThread;

  public CommentsThreadsBinding(@NonNull CommentsThreadView rootView,
      @NonNull CommentsThreadView commentsThread) {
    this.rootView = rootView;
    this.commentsThread = commentsThread;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
