/*
 * Binds DataModel movies to the item_movie layout; BaseQuickAdapter calls convert for each bound
 * row, and MovieInfo3Adapter and MovieInfoBlackAdapter reuse this binding unchanged.
 */
package he.chu.yang.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import he.chu.yang.entity.DataModel;

import uswnnddpww.com.yyds.R;

/**
 * A movie's cover and title.
 */
public class MovieInfo2Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public MovieInfo2Adapter() {
        super(R.layout.item_movie);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DataModel item) {
        holder.setText(R.id.item_title, item.getTitle());
        // The img value goes to Glide as it is; the launcher icon stands in while it loads.
        Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.ic_launcher)
                .into((ImageView) holder.getView(R.id.item_img));
    }
}
