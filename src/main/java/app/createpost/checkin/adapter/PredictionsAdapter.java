/*
 * Shows place predictions in a RecyclerView, one row per Prediction. onCreateViewHolder inflates
 * the layout id that the holder factory's count() returns, and gives each holder a
 * PredictionSelectedCallback built from this adapter. onBindViewHolder fills the primary text with
 * the typed query coloured black, sets the secondary text, installs a fresh
 * PredictionClickListener, and shows the topLine view only on the first row. A click therefore
 * goes from the listener to holder.onClick, which is the callback created with this adapter.
 */
package app.createpost.checkin.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.lite_android.ui.create_post.check_in.adapter.PredictionSelectedCallback;

import app.BindingAdapters;
import app.navigation.core.ui.BaseListAdapter;
import app.navigation.core.ui.ContainerViewHolder;
import app.navigation.core.ui.Countable;
import app.navigation.core.ui.ItemDiffCallback;
import app.model.places.Prediction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PredictionsAdapter extends BaseListAdapter {

  /**
   * Receives the chosen Prediction. The constructor rejects null.
   */
  public final Function1<Prediction, Unit> onPredictionSelected;

  public PredictionsAdapter(Function1<? super Prediction, Unit> onPredictionSelected) {
    super(new ItemDiffCallback());
    Intrinsics.checkNotNullParameter(onPredictionSelected, "onPredictionSelected");
    this.onPredictionSelected = (Function1<Prediction, Unit>) onPredictionSelected;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    PredictionViewHolder.PredictionViewHolderFactory factory = PredictionViewHolder.factory;
    Intrinsics.checkNotNullParameter(parent, "parent");
    // The layout id comes from factory.count(), which returns R.layout.lite_item_prediction.
    View view = BindingAdapters.inflateLayout(factory, parent);
    // Each holder gets its own callback that wraps this adapter, so clicks reach the adapter
    // without the holder holding a reference to it.
    return new PredictionViewHolder(view, new PredictionSelectedCallback(this));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    PredictionViewHolder holder = (PredictionViewHolder) viewHolder;
    Intrinsics.checkNotNullParameter(holder, "holder");
    Prediction prediction = (Prediction) this.getCurrentList().get(position);
    Intrinsics.checkNotNullExpressionValue(prediction, "currentList[position]");

    Intrinsics.checkNotNullParameter(prediction, "data");
    View itemView = holder.itemView;
    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
    // The highlight colour is resolved from the row's context on every bind.
    final int n = itemView.getContext().getColor(R.color.black);
    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(n);
    final String primaryText = prediction.primaryText;
    final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(primaryText);
    // Highlights the typed query inside the primary text, ignoring case.
    int startIndex = StringsKt.indexOf(prediction.primaryText, prediction.query, 0, true);
    final int length = prediction.query.length();
    // These bounds keep setSpan valid. A query that is not found (index -1) or an empty query
    // leaves the text unstyled. Example: primaryText "Central Park" and query "park" match at
    // index 8 with length 4. Since 8 + 4 = 12 is not past the length of 12, characters 8 to 12 are
    // coloured.
    if (startIndex >= 0 && length > 0 && startIndex + length <= prediction.primaryText.length()) {
      // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end would take the colour, but
      // text inserted at its start would not.
      spannableStringBuilder.setSpan(foregroundColorSpan, startIndex, startIndex + length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }
    itemView = holder.itemView;
    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
    final TextView tvPrimaryText = (TextView) itemView.findViewById(R.id.tvPrimaryText);
    Intrinsics.checkNotNullExpressionValue(tvPrimaryText, "itemView.tvPrimaryText");
    tvPrimaryText.setText(spannableStringBuilder);

    itemView = holder.itemView;
    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
    final TextView tvSecondaryText = (TextView) itemView.findViewById(R.id.tvSecondaryText);
    Intrinsics.checkNotNullExpressionValue(tvSecondaryText, "itemView.tvSecondaryText");
    tvSecondaryText.setText(prediction.secondaryText);
    // A new listener replaces the previous one on each bind, so a recycled row reports the
    // Prediction it shows now.
    holder.itemView.setOnClickListener(new PredictionClickListener(holder, prediction));

    itemView = holder.itemView;
    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
    final View topLine = itemView.findViewById(R.id.topLine);
    Intrinsics.checkNotNullExpressionValue(topLine, "itemView.topLine");
    // Only the first item shows the top line.
    boolean b = holder.getLayoutPosition() == 0;
    topLine.setVisibility(b ? View.VISIBLE : View.GONE);
  }

  public static final class PredictionViewHolder extends ContainerViewHolder {

    /**
     * A single factory shared by all holders and created in the static initializer. It holds no
     * state and only supplies the layout id.
     */
    public static final PredictionViewHolderFactory factory;
    public final Function1<Prediction, Unit> onClick;

    public PredictionViewHolder(View view, Function1<? super Prediction, Unit> onClick) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      this.onClick = (Function1<Prediction, Unit>) onClick;
    }

    static {
      factory = new PredictionViewHolderFactory(null);
    }

    public static final class PredictionViewHolderFactory implements Countable {

      /**
       * The marker argument is ignored; the static initializer passes null.
       */
      public PredictionViewHolderFactory(DefaultConstructorMarker marker) {
      }

      @Override
      public int count() {
        // Despite the method name, this returns a layout resource id, not a number of items.
        return R.layout.lite_item_prediction;
      }
    }
  }
}
