package unnamed;

import android.view.View;

import com.quaralio.consumer.ui.profile.solterex.SolterexGenderFragment;
import com.quaralio.consumer.ui.profile.solterex.model.Solterex;

import kotlin.Pair;

/**
 * holder must be an _onViewCreated$1 and pair a Pair of two Solterex. kind 0 opens the editor with
 * the first Solterex and kind 1 with the second.
 */
public final class SolterexGenderClickListener2 implements View.OnClickListener
{
	public final Object holder;
	public final Object pair;
	public final int kind;
	
	public SolterexGenderClickListener2(final int kind, final Object holder, final Object pair)
	{
		this.kind = kind; this.holder = holder; this.pair = pair;
	}
	
	@Override final public void onClick(final View view)
	{
		if (this.kind == 0)
		{
			SolterexGenderFragment.navigateToEditor(((_onViewCreated$1) this.holder).this$0, (Solterex) ((Pair) this.pair).a);
		}
		
		else if (this.kind == 1)
		{
			SolterexGenderFragment.navigateToEditor(((_onViewCreated$1) this.holder).this$0, (Solterex) ((Pair) this.pair).b);
		}
		else
		{
			throw null;
		}
	}
}
