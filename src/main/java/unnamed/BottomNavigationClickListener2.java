/*
 * Turns a tap on one of six bottom-navigation buttons into a call to
 * BottomNavigationView.selectAction. The kind fixed at construction picks the button, so a single
 * class serves every button. The view is stored untyped and is cast only when it is clicked.
 */
package unnamed;

import android.view.View;

import com.quaralio.lite_android.ui.view.core.BottomNavigationAction;
import com.quaralio.lite_android.ui.view.core.BottomNavigationView;

public final class BottomNavigationClickListener2 implements View.OnClickListener
{
	public final Object view;
	/**
	 * Kinds 0 to 5 map, in order, to FEED, TREASURE_CHEST, GOALS, NOMINATES, NOTIFICATION and
	 * PROFILE; any other value throws a NullPointerException on click.
	 */
	public final int kind;
	
	public BottomNavigationClickListener2(final int kind, final Object view)
	{
		this.kind = kind; this.view = view;
	}
	
	@Override final public void onClick(final View view)
	{
		switch (this.kind)
		{
			case 0:
				BottomNavigationView.selectAction((BottomNavigationView) this.view, BottomNavigationAction.FEED, false, false, 6);
				return;
			
			case 1:
				BottomNavigationView.selectAction((BottomNavigationView) this.view, BottomNavigationAction.TREASURE_CHEST, false, false, 6);
				return;
			
			case 2:
				BottomNavigationView.selectAction((BottomNavigationView) this.view, BottomNavigationAction.GOALS, false, false, 6);
				return;
			
			case 3:
				BottomNavigationView.selectAction((BottomNavigationView) this.view, BottomNavigationAction.NOMINATES, false, false, 6);
				return;
			
			case 4:
				BottomNavigationView.selectAction((BottomNavigationView) this.view, BottomNavigationAction.NOTIFICATION, false, false, 6);
				return;
			
			case 5:
				BottomNavigationView.selectAction((BottomNavigationView) this.view, BottomNavigationAction.PROFILE, false, false, 6);
				return;
			
			default:
				throw null;
		}
	}
}
