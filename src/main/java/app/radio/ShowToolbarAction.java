/*
 * A no-argument Kotlin function that hides the radio toolbar's title text and its masthead image
 * through ArticlePresenter, then returns Unit.
 */
package app.radio;

import android.widget.ImageView;
import android.widget.TextView;

import base.BaseFragment;

import kotlin.Unit;

import com.evsanor.pressreader.android.radio.databinding.FragmentRadioBinding;

import kotlin.jvm.functions.Function0;

import pp.Intrinsics;
import kotlin.jvm.internal.Lambda;

import articles.ArticlePresenter;

public final class ShowToolbarAction extends Lambda<Unit> implements Function0<Unit> {
    public final RadioFragment fragment;

    public ShowToolbarAction(RadioFragment radioFragment) {
        super(0);
        this.fragment = radioFragment;
    }

    @Override
    public final Unit invoke() {
        BaseFragment baseFragment = this.fragment;
        RadioFragment.Companion companion = RadioFragment.Companion;
        TextView textView = ((FragmentRadioBinding) baseFragment.getBinding()).radioToolbarTitle;
        Intrinsics.e(textView, "binding.radioToolbarTitle");
        // The title is hidden first and then the masthead. Both reads go through getBinding, so
        // this must run while the fragment has a binding.
        ArticlePresenter.hideView(textView);
        ImageView imageView = ((FragmentRadioBinding) this.fragment.getBinding()).radioToolbarMasthead;
        Intrinsics.e(imageView, "binding.radioToolbarMasthead");
        ArticlePresenter.hideMasthead(imageView);
        return Unit.INSTANCE;
    }
}
