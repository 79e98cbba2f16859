/*
 * Lists the device's audio, video or photo files, chosen by the "title" extra, and opens the
 * tapped one for casting. initView loads the list through MediaQuery, switches between the list
 * and an empty state, and binds it to CastFileAdapter. A tap needs a connected device. Without
 * one, a ConnectDeviceDialog is shown, and the tapped position opens once the dialog reports a
 * connection. startActivity then sends photos to the preview screen and audio or video to
 * CastControlActivity.
 */
package com.pelvalix.casthd.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelvalix.casthd.adapter.CastFileAdapter;
import com.pelvalix.casthd.bean.FileBean;
import com.pelvalix.casthd.callback.CallbackUtils;
import com.pelvalix.casthd.callback.ConnectCallback;
import com.pelvalix.casthd.ui.dialog.ConnectDeviceDialog;
import com.pelvalix.casthd.databinding.ActivityFileBinding;
import com.pelvalix.casthd.util.DeviceManager;
import com.pelvalix.casthd.util.IntentUtils;
import com.pelvalix.casthd.util.MediaQuery;
import com.pelvalix.common.base.CastBaseActivity;
import com.pelvalix.common.click.JsonUtils;
import com.pelvalix.common.click.ThrottledClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 描述：查询手机所有文件
 */
public class CastFindAllFileActivity extends CastBaseActivity<ActivityFileBinding> {
    private CastFileAdapter adapter;
    private ConnectDeviceDialog connectDialog;
    private List<FileBean> beans = new ArrayList<>();
    @Override
    protected void initView() {
        super.initView();
        if (getIntent() != null) {
            binding.title.setText(getIntent().getStringExtra("title"));
            // The title also selects the media kind: the audio, video and photo titles load the
            // matching files. Any other title leaves the list empty, which shows the empty state.
            if (getIntent().getStringExtra("title").equals("音频")){
                beans = MediaQuery.getAudioFiles(this);
            } else if (getIntent().getStringExtra("title").equals("视频")){
                beans = MediaQuery.getVideoFiles(this);
            } else if (getIntent().getStringExtra("title").equals("照片")){
                beans = MediaQuery.getImageFiles(this);
            }
        }
        if (beans.isEmpty()) {
            binding.iconNone.setVisibility(View.VISIBLE);
            binding.noneTv.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.iconNone.setVisibility(View.GONE);
            binding.noneTv.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            // The query order is reversed for display. The reversal is done on beans itself, so
            // adapter positions still index it directly in startControl and in the photo preview.
            Collections.reverse(beans);
        }
        adapter = new CastFileAdapter(beans);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.iconBack.setOnClickListener(new ThrottledClickListener() {
            @Override protected void onSingleClick(View v) {
                finish();
            }
        });

        if (adapter != null) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (DeviceManager.INSTANCE.getDevice() == null) {
                        // Only one dialog exists at a time, and a tap while it is showing does
                        // nothing. The dismiss listener clears the field so the next tap can build
                        // a new one.
                        if (connectDialog == null) {
                            connectDialog = new ConnectDeviceDialog(CastFindAllFileActivity.this).setConnectCallback(new ConnectCallback() {
                                @Override
                                public void onConnected() {
                                    // Uses the position from the tap that opened the dialog, so a
                                    // successful connection continues straight to that file.
                                    startActivity(position);
                                }

                                @Override
                                public void onConnectFailed() {
                                    CallbackUtils.register(this);
                                }
                            });
                            connectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    connectDialog = null;
                                }
                            });
                            connectDialog.show();
                        }
                    } else {
                        startActivity(position);
                    }

                }
            });
        }


    }



    private void startActivity(int position) {
        // Routing reads the title text shown on screen, so it depends on the title set in
        // initView.
        if (binding.title.getText().equals("照片")) {
            Intent intent = new Intent(CastFindAllFileActivity.this, CastPhotoPreviewActivity.class);
            // The preview gets the whole list as JSON plus the tapped index, so it can page
            // through every photo from the chosen one.
            intent.putExtra("pictures", JsonUtils.toJson(beans));
            intent.putExtra("title", binding.title.getText());
            intent.putExtra("position",position);
            IntentUtils.startActivityDirect(CastFindAllFileActivity.this, intent);
        } else if (binding.title.getText().equals("音频")) {
            startControl(3,position);
        } else if (binding.title.getText().equals("视频")) {
            startControl(2,position);
        }
    }

    /**
     * Passes the chosen FileBean and its type code (3 audio, 2 video), which CastControlActivity
     * forwards to playMedia and the notification.
     */
    private void startControl(int type, int position) {
        Intent intent = new Intent(CastFindAllFileActivity.this,CastControlActivity.class);
        intent.putExtra("bean",beans.get(position));
        intent.putExtra("type",type);
        IntentUtils.startActivityDirect(CastFindAllFileActivity.this,intent);
    }
}
