/*
 * Rebuilds a list of VelreTiaItem rows each time the observed category string changes, and pushes
 * it into a MediatorLiveData. The sticker list is fixed at construction, and each change filters
 * that full list afresh rather than narrowing the previous result. The pushed list always starts
 * with one item holding null streaks.
 */
package app.sticker.chest.list;

import androidx.lifecycle.Observer;

import com.quaralio.lite_android.io.model.sticker_chest.Prize;
import com.quaralio.lite_android.io.model.sticker_chest.PrizeCategory;
import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks;

import app.BindingAdapters;
import app.manager.VelreTiaItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

public final class FilteredStickersObserver<T> implements Observer {
    public final MediatorLiveData liveData;
    public final List stickers;
    public final StickerListViewModel.FilterOwner owner;

    public FilteredStickersObserver(MediatorLiveData liveData, List stickers, StickerListViewModel.FilterOwner owner) {
        this.liveData = liveData;
        this.stickers = stickers;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        String currentCategory = (String) value;
        MutableLiveData mutableLiveData = this.liveData;
        Iterable iterable = this.stickers;
        // A blank category keeps every sticker.
        if (!StringsKt.isBlank(currentCategory)) {
            ArrayList matching = new ArrayList<>();
            for (Object sticker : iterable) {
                Prize prize = ((StickerStreaks) sticker).getPrize();
                PrizeCategory prizesCategory;
                String name;
                if (prize != null && (prizesCategory = prize.getPrizesCategory()) != null) {
                    name = prizesCategory.getName();
                } else {
                    name = null;
                }
                // The match is exact and case-sensitive. Stickers with no prize or no category get
                // a null name, so they never match a non-blank category.
                if (Intrinsics.areEqual(name, currentCategory)) {
                    matching.add(sticker);
                }
            }
            iterable = matching;
        }
        // The first item carries no streaks.
        ArrayList collection = new ArrayList<>();
        collection.add(new VelreTiaItem(null));
        // collectionSizeOrDefault supplies the capacity hint, with 10 as the fallback. Every
        // element must be a StickerStreaks, or the cast in the loop fails.
        ArrayList items = new ArrayList<>(BindingAdapters.collectionSizeOrDefault(iterable, 10));
        for (StickerStreaks streaks : (Iterable<StickerStreaks>) iterable) {
            items.add(new VelreTiaItem(streaks));
        }
        collection.addAll(items);
        // Example: two stickers in "A" and one in "B". Choosing "B" yields the null-streaks item
        // plus the B sticker; a blank string yields that item plus all three.
        mutableLiveData.setValue(collection);
    }
}
