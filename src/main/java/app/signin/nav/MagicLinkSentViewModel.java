package app.signin.nav;

import app.dialog.confirm.BaseScreen;
import app.ui.livedata.SingleLiveEvent;

import s1.m;

public final class MagicLinkSentViewModel extends BaseScreen {

  /**
   * A final field, so observers keep the same event stream for the whole life of the view model.
   */
  public final SingleLiveEvent<m> unitEvents = new SingleLiveEvent<>();

  public MagicLinkSentViewModel() {
  }
}
