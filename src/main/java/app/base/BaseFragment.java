package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

/**
 * A router screen whose view is a view binding. The subclass names the binding's inflate function
 * (getBindingInflater, or createBindingInflater), the view is that binding's root, and once the
 * view exists the binding is handed to the subclass (onBindingCreated, onBindViewBinding,
 * onViewBound, in that order). The binding is dropped with the view.
 */
public abstract class BaseFragment<B extends ViewBinding> extends fragments.BaseFragment {

    private B binding;

    public BaseFragment() {
    }

    /** With arguments (none when null). */
    public BaseFragment(Bundle args) {
        super(args);
    }

    /** The binding's inflate function (inflater, parent, attachToParent). */
    public Function3<LayoutInflater, ViewGroup, Boolean, B> getBindingInflater() {
        return createBindingInflater();
    }

    /** For subclasses that name the inflate function through this hook instead. */
    public Function3<LayoutInflater, ViewGroup, Boolean, B> createBindingInflater() {
        throw new IllegalStateException(getClass().getName() + " names no view binding inflater");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = getBindingInflater().invoke(inflater, container, Boolean.FALSE);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        B current = requireBinding();
        onBindingCreated(current);
        onBindViewBinding(current);
        onViewBound(current);
        bindViewModel(current);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** The binding of the current view; null while the screen has no view. */
    public B getBinding() {
        return binding;
    }

    /** The binding of the current view; throws while the screen has no view. */
    public B requireBinding() {
        if (binding == null) {
            throw new IllegalStateException("The view binding of " + getClass().getName()
                    + " is read outside the view's lifetime");
        }
        return binding;
    }

    /** Hooks called with the new binding once the view exists; subclasses use the one they need. */
    public void onBindingCreated(B binding) {
    }

    public void onBindViewBinding(B binding) {
    }

    /** The last hook: for screens that set up their view model with the new binding. */
    public void bindViewModel(B binding) {
    }

    public void onViewBound(B binding) {
    }
}
