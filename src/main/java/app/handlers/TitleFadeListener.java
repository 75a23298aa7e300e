/*
 * As the app bar collapses, slides and shrinks the toolbar title in step with the scroll fraction.
 * The offsets and font sizes come from the owning MyLibraryFragment.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.pacificmagazines.newidea.R;

import kotlin.jvm.internal.Intrinsics;

public final class TitleFadeListener implements AppBarLayout.OnOffsetChangedListener {

    public final MyLibraryFragment owner;

    public TitleFadeListener(MyLibraryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        MyLibraryFragment duel = owner;
        MyLibraryFragment.Companion companion = MyLibraryFragment.Companion;
        Intrinsics.checkNotNullParameter(duel, "this$0");

        int appBarLayoutScrollRange = appBarLayout.getTotalScrollRange();
        // fraction runs from 0 when the bar is expanded to 1 when it is fully collapsed; for
        // example, offset -60 in a range of 120 gives 0.5. A zero range gives 0 instead of
        // dividing by zero.
        float fraction = appBarLayoutScrollRange != 0 ? Math.abs((float) verticalOffset / (float) appBarLayoutScrollRange) : 0.0F;
        TextView title = (TextView) appBarLayout.findViewById(R.id.toolbar_title);
        Intrinsics.checkNotNullExpressionValue(title, "title");
        // A hidden title is left untouched.
        if (title.getVisibility() == View.VISIBLE ) {

            title.setTranslationX(duel.getTitleOffsetX() * fraction);
            // The size moves linearly from the large font at fraction 0 to the small font at 1;
            // for example, sizes 14 and 24 at 0.5 give 19. Unit 0 means pixels.
            float fontSize = duel.getTitleSmallFont() + (duel.getTitleLargeFont() - duel.getTitleSmallFont()) * (1 - fraction);
            title.setTextSize(0, fontSize);
        }
    }
}
