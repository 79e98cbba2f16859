/*
 * Binds FileBean rows into item_file: name and size, a duration text that type 3 hides, and an
 * icon that is a fixed audio image for type 2 and a Glide thumbnail of the file path otherwise.
 */
package com.pelvalix.casthd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvalix.casthd.R;
import com.pelvalix.casthd.bean.FileBean;
import com.pelvalix.common.base.adapter.CastBaseRvAdapter;
import com.pelvalix.common.click.DimensKt;

import java.util.List;

/**
 * @Description : 文件列表项适配器
 */
public class CastFileAdapter extends CastBaseRvAdapter<FileBean, BaseViewHolder> {


    public CastFileAdapter(@NonNull List<FileBean> data) {
        super(R.layout.item_file, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FileBean item) {

        holder.setText(R.id.name,item.getName());
        holder.setText(R.id.size,item.getSize());
        // Type 3 rows hide the duration view; other types show it again on a recycled view.
        if(item.getType() == 3){
            TextView duration = holder.findView(R.id.duration);
            duration.setVisibility(View.GONE);
        }else{
            holder.setGone(R.id.duration, false);
            holder.setText(R.id.duration,item.getTime());
        }
        ImageView img = holder.findView(R.id.icon_item);
        if(item.getType() == 2){
            // Clearing first stops an earlier Glide load started for this recycled ImageView from
            // replacing the audio icon later.
            Glide.with(getContext()).clear(img);
            img.setImageResource(R.mipmap.ic_audio);
        }else{
            // Thumbnails are decoded at DimensKt.getDpi(49f) on both sides instead of the source
            // size.
            RequestOptions options =new RequestOptions().override(DimensKt.getDpi(49f),DimensKt.getDpi(49f));
            Glide.with(getContext())
                    .load(item.getPath())
                    .apply(options)
                    .into(img);
        }



    }
}
