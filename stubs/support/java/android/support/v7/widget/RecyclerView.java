/*
 * Stand-in for the Android support library's RecyclerView (not served here): one view per item,
 * laid out by the framework in a LinearLayout inside a ScrollView / HorizontalScrollView (by the
 * LinearLayoutManager's orientation); the adapter's notify* calls add, remove or rebind item views.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import java.util.ArrayList;

@SuppressWarnings({"rawtypes", "unchecked"})
public class RecyclerView extends FrameLayout {
    public static final int NO_POSITION = -1;

    private Adapter adapter;
    private LayoutManager layout;
    private FrameLayout scroller;
    private LinearLayout box;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private int first = NO_POSITION, last = NO_POSITION;
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override public void onChanged() {
            if (box == null) return;
            int n = adapter == null ? 0 : adapter.getItemCount();
            while (holders.size() > n) remove(holders.size() - 1);
            onItemRangeChanged(0, holders.size());
            onItemRangeInserted(holders.size(), n - holders.size());
        }
        @Override public void onItemRangeChanged(int start, int count) {
            for (int p = start; box != null && p < start + count && p < holders.size(); p++) {
                // Rebinds at once, inside the notify call, while the library waits for its next
                // layout pass to rebind.
                if (holders.get(p).type == adapter.getItemViewType(p)) adapter.onBindViewHolder(holders.get(p), p);
                else { remove(p); insert(p); }
            }
        }
        @Override public void onItemRangeInserted(int start, int count) {
            for (int p = start; box != null && p < start + count; p++) insert(p);
        }
        @Override public void onItemRangeRemoved(int start, int count) {
            for (int i = 0; box != null && i < count && start < holders.size(); i++) remove(start);
        }
    };

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void insert(int p) {
        int type = adapter.getItemViewType(p);
        // Makes a fresh holder for every inserted position and never recycles one, unlike the
        // library, which reuses holders of scrolled-out views by view type.
        ViewHolder h = adapter.onCreateViewHolder(box, type);
        h.type = type;
        h.owner = this;
        holders.add(p, h);
        box.addView(h.itemView, p);
        adapter.onBindViewHolder(h, p);
    }

    private void remove(int p) {
        holders.remove(p).owner = null;
        box.removeViewAt(p);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(observer);
        while (box != null && !holders.isEmpty()) remove(holders.size() - 1);
        this.adapter = adapter;
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        observer.onChanged();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        layout.recyclerView = this;
        boolean vertical = layout.orientation == LinearLayout.VERTICAL;
        if (scroller != null) {
            removeView(scroller);
            while (!holders.isEmpty()) remove(holders.size() - 1);
        }
        scroller = vertical ? new ScrollView(getContext()) : new HorizontalScrollView(getContext());
        box = new LinearLayout(getContext());
        box.setOrientation(layout.orientation);
        scroller.addView(box, vertical ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        scroller.setOnScrollChangeListener((v, x, y, oldX, oldY) -> scrolled(x - oldX, y - oldY));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        observer.onChanged();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    // Ignored here, unlike the library, where it lets item changes skip a full relayout.
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        scrollListeners.remove(listener);
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Any position in range gives its holder, on screen or not, since every item keeps one
        // here; the library gives null for items that are not laid out.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    private void scrolled(int dx, int dy) {
        first = visible(false);
        last = visible(true);
        // Only onScrolled is ever called; onScrollStateChanged never fires in this stub, unlike
        // the library, which reports idle, dragging and settling states.
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) l.onScrolled(this, dx, dy);
    }

    /** Like the library, tells the scroll listeners onScrolled(0, 0) when a layout pass changed the visible items. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (visible(false) != first || visible(true) != last) scrolled(0, 0);
    }

    /** The first or last item position whose view lies (partly) in the scrolled viewport. */
    int visible(boolean lastOne) {
        if (box == null) return NO_POSITION;
        boolean v = box.getOrientation() == LinearLayout.VERTICAL;
        int from = v ? scroller.getScrollY() - box.getTop() : scroller.getScrollX() - box.getLeft();
        int to = from + (v ? scroller.getHeight() : scroller.getWidth());
        int found = NO_POSITION;
        for (int i = 0; i < holders.size(); i++) {
            View c = box.getChildAt(i);
            if ((v ? c.getBottom() : c.getRight()) > from && (v ? c.getTop() : c.getLeft()) < to) {
                if (!lastOne) return i;
                found = i;
            }
        }
        return found;
    }

    @Override
    public void scrollBy(int x, int y) {
        if (scroller != null) scroller.scrollBy(x, y);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return scroller != null && scroller.canScrollVertically(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return scroller != null && scroller.canScrollHorizontally(direction);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** Rows are real views kept per position, so ids change nothing here. */
        public void setHasStableIds(boolean hasStableIds) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onChanged();
        }

        public final void notifyItemChanged(int position) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeChanged(position, 1);
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeInserted(positionStart, itemCount);
        }

        public final void notifyItemRemoved(int position) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeRemoved(position, 1);
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int type;
        RecyclerView owner;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return owner == null ? NO_POSITION : owner.holders.indexOf(this);
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
        int orientation = LinearLayout.VERTICAL;

        public int getItemCount() {
            Adapter a = recyclerView == null ? null : recyclerView.getAdapter();
            return a == null ? 0 : a.getItemCount();
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
