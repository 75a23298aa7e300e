package upload;

import android.view.View;

import com.evsanor.pressreader.android.reading.nativeflow.comments.AddCommentView;

import http.MultipartRequest;

/** Shows a comment view's upload indicator while an attached image is sent, and hides it when all bytes are out. */
public final class UploadProgress implements MultipartRequest.ProgressListener {
    public final AddCommentView view;

    public UploadProgress(AddCommentView view) {
        this.view = view;
    }

    @Override
    public void onProgress(long sent, long total) {
        final boolean done = total >= 0 && sent >= total;
        view.post(() -> view.progressView.setVisibility(done ? View.GONE : View.VISIBLE));
    }
}
