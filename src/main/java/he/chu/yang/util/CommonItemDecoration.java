/*
 * Gives each RecyclerView item its margins. getItemOffsets gets the item's column from a grid or
 * staggered grid manager, or uses column 0 of a single column for any other manager, then splits
 * the side space and picks the top and bottom by row.
 */
package he.chu.yang.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Spacing in px: horizontalSpace between columns, verticalSpace between rows, and left, top, right
 * and bottom around the whole list. Columns keep equal widths.
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpace;
    private final int verticalSpace;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public CommonItemDecoration(int horizontalSpace, int verticalSpace, int left, int top, int right, int bottom) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that is being removed has no adapter position, so its offsets are left as they
        // are.
        if (position == RecyclerView.NO_POSITION) return;
        int spanCount = 1;
        int column = 0;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
            column = position % spanCount;
        } else if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            // A staggered item sits in whichever span is shortest, so its column comes from the
            // layout params, not from its position.
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        // Each column gets the same share of the horizontal space, so all columns are equally wide.
        int share = (left + right + horizontalSpace * (spanCount - 1)) / spanCount;
        // Example: left 0, right 0, horizontalSpace 30 and three columns give share 20; columns 0,
        // 1 and 2 get left 0, 10 and 20 and right 20, 10 and 0, so each gap adds up to 30.
        outRect.left = left + column * (horizontalSpace - share);
        outRect.right = share - outRect.left;
        // Row is position / spanCount; with 7 items in 3 columns the rows are 0 to 2, and only row
        // 2 gets bottom.
        int lastRow = (state.getItemCount() - 1) / spanCount;
        int row = position / spanCount;
        outRect.top = row == 0 ? top : verticalSpace;
        outRect.bottom = row == lastRow ? bottom : 0;
    }
}
