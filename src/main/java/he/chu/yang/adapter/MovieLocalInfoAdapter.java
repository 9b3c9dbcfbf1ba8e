/*
 * Binds LocalFileBean rows to item_local_file, showing the stored name and duration text;
 * MovieLocalBlackInfoAdapter reuses this binding.
 */
package he.chu.yang.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import he.chu.yang.entity.LocalFileBean;

import uswnnddpww.com.yyds.R;

/**
 * A local video's name and duration.
 */
public class MovieLocalInfoAdapter extends BaseQuickAdapter<LocalFileBean, BaseViewHolder> {

    public MovieLocalInfoAdapter() {
        super(R.layout.item_local_file);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LocalFileBean item) {
        holder.setText(R.id.item_name, item.getName());
        // Duration is already a string in the bean, so it is shown here with no formatting.
        holder.setText(R.id.item_duration, item.getDuration());
    }
}
