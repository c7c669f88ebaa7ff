/*
 * Abstract holder that keeps the row view it was built with as containerView, which is the same
 * view given to the base as itemView.
 */
package app.navigation.core.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ContainerViewHolder extends RecyclerView.ViewHolder {
	public final View containerView;

	public ContainerViewHolder(View containerView) {
		super(containerView);
		this.containerView = containerView;
	}
}
