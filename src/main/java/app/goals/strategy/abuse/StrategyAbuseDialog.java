/*
 * Declares a dialog screen that adds no members to CachedBaseFragment.
 */
package app.goals.strategy.abuse;

import app.navigation.core.base.CachedBaseFragment;

public final class StrategyAbuseDialog extends CachedBaseFragment {
}
