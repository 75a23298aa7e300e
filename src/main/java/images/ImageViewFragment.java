package images;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.pacificmagazines.newidea.R;

/**
 * Shows one image full screen: the argument "url" (a web address or a local file path) on a
 * black background, with a close button that tells the listener
 * (com.braze.ui.inappmessage.b_2 kind 12).
 */
public class ImageViewFragment extends Fragment {

    /** The host that removes the screen when it is closed. */
    public interface Listener {
        void onClose();
    }

    public Listener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(inflater.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        layout.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageButton close = new ImageButton(inflater.getContext());
        close.setId(R.id.dialog_close);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setBackgroundColor(Color.TRANSPARENT);
        close.setContentDescription(getString(R.string.close));
        close.setOnClickListener(new com.braze.ui.inappmessage.b_2(this, 12));
        layout.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        Bundle args = getArguments();
        String url = args != null ? args.getString("url") : null;
        if (url != null) {
            Glide.with(this).load(url).into(image);
        }
        return layout;
    }
}
