/*
 * One run() body serves three callers, and mode picks which. Mode 0 finishes the account dialog
 * flow, mode 1 hands a FavoriteStatus built from an IssueInfo to a PublicationViewModel, and any
 * other mode uploads an avatar for an AvatarUploadPresenter. owner and payload are cast to the
 * types each mode needs, so a mismatch throws ClassCastException. The upload path decodes the
 * picked image when no bitmap is given, writes it as a temporary JPEG and posts it to
 * social/UploadPhoto. On success it reloads the account and stores a sized avatar URL on the
 * presenter.
 */
package app.account2;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.auth2.Storage;
import app.avatar.AvatarUploadPresenter;
import app.hub.PublicationViewModel;
import app.media.MediaCursorLoader;
import app.reader.newspaper.IssueInfo;
import app.net.MultipartRequest;
import app.urls.UrlBuilder;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.AuthService;
import com.evsanor.pressreader.android.publications.model.FavoriteStatus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import pp.Intrinsics;

public final class AvatarUploadTask implements fo.a_2 {

    /**
     * The object the mode acts on: an AccountFragment, a PublicationViewModel or an
     * AvatarUploadPresenter.
     */
    public final Object owner;

    /**
     * The second input for the mode: a ProgressDialog, an IssueInfo or a Bitmap that may be null.
     */
    public final Object payload;

    /**
     * 0 and 1 select the first two branches; every other value selects the avatar upload.
     */
    public final int mode;

    public AvatarUploadTask(Object owner, Object payload, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        try {
            switch (mode) {
                case 0: {
                    AccountFragment fragment = (AccountFragment) owner;
                    Dialog alert = (ProgressDialog) payload;
                    int requestCode = AccountFragment.REQUEST_CODE;
                    Intrinsics.f(fragment,
                                 "this$0");
                    // Once the fragment is finishing, the dialog and router are left alone. The
                    // dialog is dismissed only while it is still showing.
                    if (!fragment.isFinishing()) {
                        if (alert.isShowing()) {
                            alert.dismiss();
                        }
                        // Going back drops the screen pushed into the child router. updateView
                        // then redraws from requireView(), which throws if the fragment has no
                        // view.
                        RouterFragment childRouterFragment = fragment.childRouterFragment;
                        if (childRouterFragment != null) {
                            childRouterFragment.goBack();
                            fragment.updateView(fragment.requireView());
                        } else {
                            Intrinsics.o("childRouterFragment");
                            throw null;
                        }
                    }
                    break;
                }
                case 1: {
                    PublicationViewModel viewModel = (PublicationViewModel) owner;
                    IssueInfo newspaper = (IssueInfo) payload;
                    Intrinsics.f(viewModel, "this$0");
                    Intrinsics.f(newspaper, "$newspaper");
                    String name;
                    // A null issue name becomes an empty string, so FavoriteStatus gets no null
                    // name from here; the last argument is always true.
                    viewModel.favoriteStatus.l(new FavoriteStatus(newspaper.favorite,
                                                                  (name = newspaper.name) == null ? "" : name,
                                                                  true));
                    break;
                }
                default: {
                    AvatarUploadPresenter presenter = (AvatarUploadPresenter) owner;
                    Bitmap finalBitmap = (Bitmap) payload;
                    // The avatar view's width is read before any work and later used as both the
                    // width and the height of the requested avatar image.
                    int avatarSize = presenter.view.getAvatarView().getWidth();

                    // With no bitmap supplied, the image is decoded from the picked Uri. The
                    // MediaStore DATA column gives a file path, and imageUri.getPath() is the
                    // fallback when the loader returns no cursor.
                    if (finalBitmap == null) {
                        try {
                            String[] projection = {MediaStore.Images.Media.DATA};

                            MediaCursorLoader loader = new MediaCursorLoader(presenter.context, presenter.imageUri, projection);

                            Cursor cursor = loader.load();
                            String path = presenter.imageUri.getPath();
                            if (cursor != null) {
                                try {
                                    int columnIndex = cursor.getColumnIndexOrThrow(
                                            MediaStore.Images.Media.DATA);

                                    // If the cursor has no rows, moveToFirst returns false and
                                    // getString throws. The Exception catch below then leaves
                                    // finalBitmap null, and nothing is uploaded.
                                    cursor.moveToFirst();
                                    path = cursor.getString(columnIndex);
                                } finally {
                                    // Closing in finally keeps the cursor from staying open when
                                    // getColumnIndexOrThrow finds no DATA column.
                                    cursor.close();
                                }
                            }

                            // decodeFile returns null for a missing or undecodable file, and that
                            // also skips the upload below.
                            finalBitmap = BitmapFactory.decodeFile(path);
                        } catch (OutOfMemoryError error) {
                            ju.a_2.a(error);
                        } catch (Exception exception) {
                            ju.a_2.a(exception);
                        }
                    }
                    if (finalBitmap != null) {
                        // createTempFile gives each upload its own avatar*.jpg name in the
                        // directory from Storage.getDir("temp"), and the bitmap is written into it
                        // as JPEG at quality 90.
                        File image = File.createTempFile("avatar", // prefix
                                                         ".jpg", // suffix
                                                         Storage.getDir("temp")
                        );

                        FileOutputStream outStream = new FileOutputStream(image);
                        String avatarUrl;

                        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
                        outStream.close();

                        String token = AuthService.getToken(presenter.service);
                        // Without an auth token no upload URL can be built, so the temp file is
                        // removed at once.
                        if (token == null) {
                            image.delete();
                        } else {
                            String uploadPhotoUrl = UrlBuilder.instance.build(presenter.service,
                                                                              token,
                                                                              "social/UploadPhoto");
                            // This finally deletes the temp file whether the upload succeeds,
                            // fails, throws or is skipped because the thread was interrupted.
                            try {
                                // An interrupted thread skips the connection entirely.
                                // Interruption is checked again after the upload, so that no
                                // account reload or URL change follows it.
                                if (!Thread.currentThread().isInterrupted()) {
                                    // Create connection
                                    MultipartRequest requestUpload = new MultipartRequest(new URL(uploadPhotoUrl),
                                                                                          false,
                                                                                          null);
                                    boolean uploadSucceeded = false;
                                    try {
                                        requestUpload.addFile("PhotoFile",
                                                              image.getName(),
                                                              new FileInputStream(image),
                                                              null,
                                                              true);

                                        HttpURLConnection connection = requestUpload.execute();

                                        // Only HTTP 200 or 204 counts as success; any other status
                                        // leaves uploadSucceeded false. The connection is
                                        // disconnected in finally either way.
                                        if (HttpURLConnection.HTTP_OK
                                                == connection.getResponseCode() || HttpURLConnection.HTTP_NO_CONTENT
                                                == connection.getResponseCode()) {
                                            uploadSucceeded = true;
                                        }
                                    } finally {
                                        requestUpload.disconnect();
                                    }
                                    if (uploadSucceeded && !Thread.currentThread().isInterrupted()) {
                                        // After a successful upload, the account is loaded again
                                        // through accountLoader before the avatar URL is read from
                                        // the service.
                                        presenter.accountLoader.load(presenter.service,
                                                                     true,
                                                                     false).f();
                                        Service service = presenter.service;
                                        if (service != null && !TextUtils.isEmpty(service.avatarUrl)) {
                                            avatarUrl = service.avatarUrl;
                                            // The size parameters are appended with '&'. With
                                            // avatarUrl "avatar?id=5" and a 96-pixel view this
                                            // gives "avatar?id=5&width=96&height=96". Locale.US
                                            // keeps the numbers in ASCII digits.
                                            avatarUrl = String.format(Locale.US,
                                                                      "%s&width=%d&height=%d",
                                                                      avatarUrl,
                                                                      avatarSize,
                                                                      avatarSize);
                                        } else {
                                            // No service, or an empty avatarUrl, sets
                                            // presenter.avatarUrl to null.
                                            avatarUrl = null;
                                        }
                                        presenter.avatarUrl = avatarUrl;
                                    }
                                }
                            } finally {
                                image.delete();
                            }
                        }
                    }
                }
            }
        } catch (Throwable undeclared$) {
            // Everything thrown in run() is passed on unchanged through rethrow, including checked
            // exceptions such as IOException from the temp file or the connection.
            throw rethrow(undeclared$);
        }
    }

    /**
     * Throws its argument as-is: the cast to T is erased at run time, so a checked exception
     * passes without being declared or wrapped. It never returns; the caller's throw only
     * satisfies the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
