package app.avatar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.evsanor.pressreader.android.core.Service;

import avatar.AvatarProvider;

/**
 * The avatar of an account screen: selectAvatar asks for a picture, and the upload task
 * (AvatarUploadTask) sends the picked imageUri to the server and leaves the new avatarUrl here.
 */
public final class AvatarUploadPresenter {
    /** The request code of the picture chooser. */
    public static final int REQUEST_PICK_AVATAR = 3001;

    public final Fragment fragment;
    public final AvatarProvider view;
    public final Context context;
    public final AccountLoader accountLoader = new AccountLoader();
    public Service service;
    public Uri imageUri;
    public String avatarUrl;

    public AvatarUploadPresenter(Fragment fragment, AvatarProvider view, Service service) {
        this.fragment = fragment;
        this.view = view;
        this.context = fragment.requireContext().getApplicationContext();
        this.service = service;
    }

    /** Opens the system's picture chooser; the result comes back to the fragment. */
    public void selectAvatar() {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        this.fragment.startActivityForResult(Intent.createChooser(pick, null), REQUEST_PICK_AVATAR);
    }
}
