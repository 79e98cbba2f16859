/*
 * Full-width bottom-sheet dialog that searches for cast devices through CastUtils and connects to
 * the one tapped. bindContent starts the search. Each list update refills the shared devices list
 * in place and installs a new CastDeviceAdapter, or shows the not-found text when the list is
 * empty. A tap connects through CastUtils.connectDevice. On success it records the device in
 * DeviceManager.INSTANCE, notifies the optional ConnectCallback and closes the dialog. On failure
 * it notifies the callback and stays open.
 */
package com.pelvalix.casthd.ui.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelvalix.casthd.adapter.CastDeviceAdapter;
import com.pelvalix.casthd.callback.ConnectCallback;
import com.pelvalix.casthd.databinding.DialogConnectDeviceBinding;
import com.pelvalix.casthd.util.DeviceManager;
import com.pelvalix.dlna.CastUtils;
import com.pelvalix.dlna.bean.CastDeviceInfo;
import com.pelvalix.dlna.listener.CastDLNADeviceConnectListener;
import com.pelvalix.dlna.listener.CastDLNARegistryListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 连接设备选择
 */
public class ConnectDeviceDialog extends BaseBindingDialog<DialogConnectDeviceBinding> {

    private CastDeviceAdapter deviceAdapter;

    private ObjectAnimator loadingAnimator = null;
    // 设备列表
    private List<CastDeviceInfo> devices = new ArrayList<>();
    private Activity activity;

    private ConnectCallback callback;


    public ConnectDeviceDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void bindContent(@NonNull DialogConnectDeviceBinding binding) {
        applyBottomSheetWide(true);
        binding.rvDevices.setLayoutManager(new LinearLayoutManager(activity));



        // The search starts whenever bindContent runs, which is once per onCreate of the dialog.
        CastUtils.searchDevices(activity, new CastDLNARegistryListener() {
            @Override
            public void onDeviceListChanged(List<CastDeviceInfo> list) {
                devices.clear();
                devices.addAll(list);
                // Example: an update with 3 devices shows the list with 3 rows; an update with 0
                // hides the list and shows tvNotfound.
                if (devices != null && devices.size() >0){
                    binding.rvDevices.setVisibility(View.VISIBLE);
                    binding.tvNotfound.setVisibility(View.GONE);
                    //扫描到设备
                    deviceAdapter = new CastDeviceAdapter(devices);
                    // A fresh adapter and click listener are set on every non-empty update, both
                    // reading the same devices list.
                    binding.rvDevices.setAdapter(deviceAdapter);
                    deviceAdapter.setOnItemClickListener(
                            new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                                    // The device is looked up by position at tap time, so it comes
                                    // from the latest update.
                                    CastUtils.connectDevice(
                                            devices.get(position),
                                            new CastDLNADeviceConnectListener() {
                                                @Override
                                                public void onConnectStateChanged(CastDeviceInfo info, int state) {
                                                    // 连接成功后更新UI等操作
                                                    DeviceManager instance = DeviceManager.INSTANCE;
                                                    // Every call is handled as a successful connection
                                                    // without examining state; the connected flag is set
                                                    // once, and the stored device is replaced on each
                                                    // call.
                                                    if(!instance.isConnected()){
                                                        instance.setConnected(true);
                                                    }
                                                    instance.setDevice(info);

                                                    Toast.makeText(activity, "连接 " + info.getName() + " 成功", Toast.LENGTH_SHORT).show();
                                                    // adapter is the one that dispatched the click,
                                                    // refreshed so its rows redraw after the attempt.
                                                    adapter.notifyDataSetChanged();
                                                    // The callback field is read when the result
                                                    // arrives, so setConnectCallback may be called any
                                                    // time before then; null means no notification.
                                                    if (callback != null)
                                                        callback.onConnected();
                                                    dismiss();
                                                }

                                                @Override
                                                public void onConnectError(CastDeviceInfo info, int state, int errorCode) {
                                                    // 处理连接失败
                                                    adapter.notifyDataSetChanged();
                                                    if (callback != null)
                                                        callback.onConnectFailed();
                                                    // The dialog stays open after a failure, so another
                                                    // device can be tapped.
                                                    Toast.makeText(activity, "连接失败", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                    );

                                }
                            }
                    );
                }else{
                    binding.rvDevices.setVisibility(View.GONE);
                    binding.tvNotfound.setVisibility(View.VISIBLE);
                }
            }
        });



    }


    /**
     * Replaces any earlier callback and returns this for chaining after the constructor.
     */
    public ConnectDeviceDialog setConnectCallback(ConnectCallback connectCallback) {
        callback = connectCallback;
        return this;
    }
}
