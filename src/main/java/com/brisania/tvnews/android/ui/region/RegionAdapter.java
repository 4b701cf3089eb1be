/*
 * Lists regions and tracks two separate states. One is a cursor position, moved by movePrev and
 * moveNext, which picks the highlighted layout. The other is the stored default region name, which
 * decides which row shows a check mark. saveSelected writes the region under the cursor back
 * through RegionHandler.
 */
package com.brisania.tvnews.android.ui.region;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisania.tvnews.android.base.BaseRecyclerAdapter;
import com.brisania.tvnews.android.util.RegionHandler;
import com.brisania.tvnews.api.domain.Region;

import java.util.List;
import java.util.Objects;

public class RegionAdapter extends BaseRecyclerAdapter<Region, BaseRegionViewHolder> {

    private static final int NORMAL_TYPE = 0;
    private static final int SELECTED_TYPE = 1;
    private final RegionHandler regionHandler;
    /**
     * Cursor index, starting at 0, so the first row is built with the selected layout.
     */
    private int selectedPos = 0;
    private final String selected;
    private RecyclerView recyclerView;

    public RegionAdapter(List<Region> regions, RegionHandler regionHandler) {
        super(regions);
        this.regionHandler = regionHandler;
        // Read once here, so a later saveSelected does not move the check mark within this
        // adapter.
        this.selected = regionHandler.defaultRegion().orElse("");
    }

    public void moveNext() {

        if (selectedPos + 1 >= getItemCount()) return;
        selectedPos++;
        // Moving from 2 to 3 refreshes rows 2 and 3. The old row then gets the normal view type
        // and the new one the selected type.
        notifyItemRangeChanged(selectedPos - 1, 2);
        if (Objects.nonNull(recyclerView)) recyclerView.smoothScrollToPosition(selectedPos);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void movePrev() {

        if (selectedPos - 1 < 0) return;
        selectedPos--;
        // Moving from 3 to 2 refreshes rows 2 and 3, the same pair as in moveNext but seen from
        // the lower index.
        notifyItemRangeChanged(selectedPos, 2);
        if (Objects.nonNull(recyclerView)) recyclerView.smoothScrollToPosition(this.selectedPos);
    }

    @NonNull
    @Override
    public BaseRegionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == NORMAL_TYPE) return RegionViewHolder.create(parent);

        return SelectedRegionViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRegionViewHolder holder, int position) {
        // The name comparison ignores case. The flag must be set before super binds the holder,
        // because bind reads it.
        holder.setSelected(selected.toLowerCase()
                .equals(items.get(position).getName().toLowerCase()));
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {

        // The view type follows the cursor, so a refreshed row can be rebuilt with the other
        // holder class.
        return this.selectedPos == position ? SELECTED_TYPE : NORMAL_TYPE;
    }

    public void saveSelected() {
        // With an empty list the cursor is 0 and the size is 0, so nothing is saved.
        if (selectedPos < items.size() && selectedPos > -1)
            regionHandler.setDefault(items.get(selectedPos).getName());
    }
}
