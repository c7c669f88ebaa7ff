/*
 * Adds a container field to a RecyclerView ViewHolder that holds the same view passed up as
 * itemView.
 */
package app.common.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ContainerViewHolder extends RecyclerView.ViewHolder {
    public final View container;

    public ContainerViewHolder(View containerView) {
        super(containerView);
        this.container = containerView;
    }
}
