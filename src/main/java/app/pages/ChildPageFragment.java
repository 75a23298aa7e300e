package app.pages;

import fragments.BaseFragment;

/** A child page of a router page; its close button goes back in its router. */
public class ChildPageFragment extends BaseFragment {
}
