/*
 * List delegate that shows TaskItem entries as checkboxes and reports when the user toggles them.
 * matches accepts only TaskItem rows, and createViewHolder inflates lite_item_task_item into a
 * TaskViewHolder. bind sets the text and checked state before it attaches a listener that forwards
 * changes to the TaskCheckListener. onViewRecycled detaches that listener, so a pooled checkbox
 * reports nothing for its previous task.
 */
package app.tasks.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;

import app.list.delegates.ItemDelegate;
import app.list.delegates.ListItem;
import app.tasks2.TaskItem;
import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class TaskListAdapter extends ItemDelegate {

  /**
   * Receives each checked-state change together with the task bound at that moment. The
   * constructor rejects null.
   */
  public final TaskCheckListener listener;

  public interface TaskCheckListener {
    void onTaskChecked(TaskItem item, boolean completed);
  }

  public TaskListAdapter(Context context, TaskCheckListener listener) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.listener = listener;
  }

  @Override public boolean matches(ListItem item, int position) {
    Intrinsics.checkNotNullParameter(item, "item");
    return item instanceof TaskItem;
  }

  @Override public int layoutId() {
    return R.layout.lite_item_task_item;
  }

  @Override public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    View view = TextHelper.inflateView(parent, R.layout.lite_item_task_item, parent, false,
        "LayoutInflater.from(pare…task_item, parent, false)");
    return new TaskViewHolder(view);
  }

  @Override
  public void bind(RecyclerView.ViewHolder viewHolder, ListItem item) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    Intrinsics.checkNotNullParameter(item, "item");
    TaskItem task = (TaskItem) item;
    final CheckBox checkBox = ((TaskViewHolder) viewHolder).checkBox;
    // Detach the old listener so that restoring the state does not report a change.
    checkBox.setOnCheckedChangeListener(null);

    checkBox.setText(task.description);
    // Without the detach above, the listener left over from an earlier bind would be told about
    // this restored state and would report it for the earlier task.
    checkBox.setChecked(task.completed);

    // The new listener captures this bind's task. For example, if a row is rebound from task A to
    // task B, toggling it reports B with the new checked value.
    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        listener.onTaskChecked(task, b);
      }
    });
  }

  /**
   * After recycling, the holder reports no changes until bind attaches a fresh listener for its
   * new task.
   */
  @Override public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    ((TaskViewHolder) viewHolder).checkBox.setOnCheckedChangeListener(null);
  }

  public static final class TaskViewHolder extends RecyclerView.ViewHolder {

    public final CheckBox checkBox;

    public TaskViewHolder(View view) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
      // The checkbox is looked up once per holder and kept, so bind does not have to search the
      // view each time.
      CheckBox checkBox = view.findViewById(R.id.taskCb);
      Intrinsics.checkNotNullExpressionValue(checkBox, "view.taskCb");
      this.checkBox = checkBox;
    }
  }
}
