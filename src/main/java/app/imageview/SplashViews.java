package app.imageview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * The views of the splash screen.
 */
public final class SplashViews {

    private SplashViews() {
    }

    /**
     * The splash screen: one full-size image, into which CoverBitmapSetter and
     * ThumbnailBitmapSetter put the cover (or its thumbnail) once it is loaded.
     */
    public static class SplashFragment extends Fragment {
        public ImageView imageView;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            imageView = new ImageView(inflater.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }
    }
}
