/*
 * A ViewPager adapter that shows each FileBean image full-screen, one page per list entry.
 * instantiateItem inflates the page, loads the image path with Glide, adds the view to the
 * container and returns it as the page key. isViewFromObject then matches by identity, and
 * destroyItem removes that same view.
 */
package com.pelvalix.casthd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvalix.casthd.R;
import com.pelvalix.casthd.bean.FileBean;
import com.pelvalix.common.click.DimensKt;

import java.util.List;

/**
 * @Description : 全屏显示的图片adapter
 */
public class CastImageAdapter extends PagerAdapter {
    private List<FileBean> datas;
    private LayoutInflater layoutInflater;
    private Context context;

    public CastImageAdapter(Context context, List<FileBean> datas) {
        this.context = context;
        // The list is kept by reference, so a caller that changes it must call
        // notifyDataSetChanged for getCount to be read again.
        this.datas = datas;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflating with a null parent drops the root layout parameters from item_image; the
        // container supplies its own when the view is added.
        View view = layoutInflater.inflate(R.layout.item_image, null);
        ImageView picture = (ImageView) view.findViewById(R.id.picture);
        RequestOptions options = new RequestOptions().override(DimensKt.getDpi(250f), DimensKt.getDpi(444f));
        Glide.with(context)
                .load(datas.get(position).getPath())
                .apply(options)
                .into(picture);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
