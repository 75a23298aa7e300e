package app.navigation;

import fragments.BaseFragment;

/**
 * A page shown inside another page's router; its back button goes back in that router
 * (getRouterFragment().handleBack()).
 */
public class NestedPageFragment extends BaseFragment {
}
