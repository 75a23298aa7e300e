package app.gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.evsanor.pressreader.android.reading.simple.ArticleGallery;

import java.util.List;

import articles.ArticleImage;

/** One page per article image in the gallery; a tap on a page goes to the click listener. */
public final class GalleryAdapter extends PagerAdapter {
    public final ArticleGallery gallery;
    public final List<ArticleImage> images;
    public final View.OnClickListener clickListener;

    public GalleryAdapter(ArticleGallery gallery, List<ArticleImage> images, View.OnClickListener clickListener) {
        this.gallery = gallery;
        this.images = images;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setOnClickListener(clickListener);
        ArticleImage image = images.get(position);
        if (image != null && image.url != null) {
            Glide.with(container.getContext().getApplicationContext()).load(image.url).into(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        Glide.with(container.getContext().getApplicationContext()).clear(view);
        container.removeView(view);
    }
}
