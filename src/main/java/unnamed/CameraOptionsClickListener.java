/*
 * Forwards taps on the camera recording options to the callbacks held by a
 * CameraRecordingOptionsView: kind 0 invokes onFlip, kind 1 onFlash and kind 2 onShareTypeClicked.
 */
package unnamed;

import android.view.View;

import com.quaralio.lite_android.ui.video.record.view.CameraRecordingOptionsView;

import s1.m;
import s1.s.a.a_2;

public final class CameraOptionsClickListener implements View.OnClickListener
{
	/**
	 * Cast to CameraRecordingOptionsView on each click, so each callback is read fresh and a
	 * replaced callback takes effect without a new listener.
	 */
	public final Object view;
	public final int kind;
	
	public CameraOptionsClickListener(final int kind, final Object shouldAppear)
	{
		this.kind = kind; this.view = shouldAppear;
	}
	
	@Override final public void onClick(final View view)
	{
		if (this.kind != 0)
		{
			if (this.kind == 1)
			{
				a_2<m> onFlash = ((CameraRecordingOptionsView) this.view).getOnFlash();
				if (onFlash != null)
				{
					m unit = onFlash.invoke();
				}
			}
			else if (this.kind == 2)
			{
				a_2<m> onShareTypeClicked = ((CameraRecordingOptionsView) this.view).getOnShareTypeClicked();
				if (onShareTypeClicked != null)
				{
					m unit = onShareTypeClicked.invoke();
				}
			}
			else
			{
				// Any kind other than 0, 1 or 2 throws a NullPointerException.
				throw null;
			}
		}

		else
		{
			a_2<m> onFlip = ((CameraRecordingOptionsView) this.view).getOnFlip();
			if (onFlip != null)
			{
				m unit = onFlip.invoke();
			}
		}
	}
}
