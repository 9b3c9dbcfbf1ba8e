/*
 * Binds WallpaperModel items to the item_movie layout; convert runs for each bound row, setting
 * the title and loading a picture.
 */
package he.chu.yang.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import he.chu.yang.entity.WallpaperModel;

import uswnnddpww.com.yyds.R;

/**
 * A wallpaper's small picture and title.
 */
public class WallpaperAdapter extends BaseQuickAdapter<WallpaperModel, BaseViewHolder> {

    public WallpaperAdapter() {
        super(R.layout.item_movie);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WallpaperModel item) {
        holder.setText(R.id.item_title, item.getTitle());
        // Only smallPictureUrl is loaded here; the big picture plays no part in the list.
        Glide.with(getContext()).load(item.getSmallPictureUrl()).placeholder(R.mipmap.ic_launcher)
                .into((ImageView) holder.getView(R.id.item_img));
    }
}
