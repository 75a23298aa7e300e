package popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pacificmagazines.newidea.R;

/**
 * The popup over an article that names its publication: the masthead logo when the logo
 * file is on disk, otherwise the title as text (the edition consumer fills in one of the two).
 */
public class ArticlePopup extends BasePopupWindow {
    /** The popup's only mode: anchored over the article. */
    public static final int MODE = 0;

    public ArticlePopup(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        ImageView logo = new ImageView(context);
        logo.setId(R.id.mast_head_logo);
        logo.setVisibility(View.GONE);
        content.addView(logo, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setId(R.id.mast_head_text);
        title.setVisibility(View.GONE);
        content.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
    }
}
