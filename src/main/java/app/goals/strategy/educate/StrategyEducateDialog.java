/*
 * Declares a dialog screen that adds no members to CachedBaseFragment.
 */
package app.goals.strategy.educate;

import app.navigation.core.base.CachedBaseFragment;

public final class StrategyEducateDialog extends CachedBaseFragment {
}
