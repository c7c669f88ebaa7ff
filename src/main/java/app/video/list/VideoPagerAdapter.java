/*
 * Pages through the feeds list with one VideoItemFragment per feed; the list starts empty and is
 * replaced by assigning the public feeds field.
 */
package app.video.list;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quaralio.consumer.io.model.FeedInstance;
import com.quaralio.consumer.ui.video.item.VideoItemFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

public final class VideoPagerAdapter extends FragmentStateAdapter {

    public List<FeedInstance> feeds = EmptyList.INSTANCE;

    public VideoPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    /**
     * Must agree with getItemId: both use the feed id's int value, so a feed with id 42 is found
     * under item id 42 and the pager can keep its fragment when the list changes. The scan is
     * linear in the number of feeds.
     */
    @Override
    public boolean containsItem(long itemId) {
        Iterator<FeedInstance> iterator = feeds.iterator();
        do {
            if (!iterator.hasNext()) {
                return false;
            }
            if (itemId == ((FeedInstance) iterator.next()).getId().intValue()) {
                return true;
            }
        } while (true);
    }

    @Override
    public long getItemId(int position) {
        return feeds.get(position).getId().intValue();
    }

    @Override
    public Fragment createFragment(int position) {
        return VideoItemFragment.newInstance(feeds.get(position));
    }

    @Override
    public int getItemCount() {
        return feeds.size();
    }
}
