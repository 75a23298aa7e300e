package base

/**
 * A router screen that builds its own view (no view binding); what lives as long as that view is
 * kept in the inherited subscription.
 */
abstract class BaseScreenFragment : fragments.BaseFragment()
