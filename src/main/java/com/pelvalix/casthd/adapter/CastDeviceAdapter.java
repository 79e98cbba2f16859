package com.pelvalix.casthd.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvalix.casthd.R;
import com.pelvalix.common.base.adapter.CastBaseRvAdapter;
import com.pelvalix.dlna.bean.CastDeviceInfo;

import java.util.List;

/**
 * @Description :连接设备列表
 */
public class CastDeviceAdapter extends CastBaseRvAdapter<CastDeviceInfo, BaseViewHolder> {

    /**
     * Each row uses item_device; the list passed in is the adapter's backing data.
     */
    public CastDeviceAdapter(@NonNull List<CastDeviceInfo> data) {
        super(R.layout.item_device, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CastDeviceInfo item) {
        // Only the device name is bound; the status icon is left as the layout has it.
        holder.setText(R.id.tv_device_name,item.getName());

    }

}
