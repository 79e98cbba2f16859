/*
 * Shows a swipeable pager of photos passed in as JSON and casts whichever photo is on screen to
 * the connected device. initView parses the "pictures" and "position" extras into beans and
 * position, builds the adapter over that same list, and casts the starting page through updateNum.
 * Each later page selection also goes through updateNum, which records the index and calls play.
 * The cast callbacks report their outcome through showNotice, which updates a notification, and
 * showToast. Both post their work to a view so it runs on the main thread. onBackPressed casts the
 * current item once more with type 2 before closing, and onDestroy posts a final notice with
 * isShow false.
 */
package com.pelvalix.casthd.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;
import com.pelvalix.casthd.adapter.CastImageAdapter;
import com.pelvalix.casthd.bean.FileBean;
import com.pelvalix.casthd.callback.CallbackUtils;
import com.pelvalix.casthd.callback.ConnectCallback;
import com.pelvalix.casthd.databinding.ActivityPicturePreviewBinding;
import com.pelvalix.casthd.ui.dialog.ExitDialog;
import com.pelvalix.casthd.util.DeviceManager;
import com.pelvalix.casthd.util.NotificationHelper;
import com.pelvalix.common.base.CastBaseActivity;
import com.pelvalix.common.click.JsonUtils;
import com.pelvalix.common.click.ThrottledClickListener;
import com.pelvalix.dlna.CastUtils;
import com.pelvalix.dlna.listener.CastDLNAControlCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.jupnp.model.action.ActionInvocation;

public class CastPhotoPreviewActivity extends CastBaseActivity<ActivityPicturePreviewBinding> {
    /**
     * Index into beans of the page on screen; play, onBackPressed and the posted notification
     * runnable all read it.
     */
    public int position;
    /**
     * Shared with CastImageAdapter, so the list is refilled in place rather than replaced.
     */
    private List<FileBean> beans = new ArrayList<>();
    private CastImageAdapter castImageAdapter;
    private ExitDialog exitDialog;

    @Override
    protected void initView() {
        super.initView();
        setStatusBarColor(true, false, Color.parseColor("#00000000"));
        if (getIntent() != null && getIntent().hasExtra("pictures")) {
            // The anonymous TypeToken subclass keeps the generic List<FileBean> type at runtime,
            // which Gson needs to build FileBean elements instead of plain maps.
            Type typeToken = new TypeToken<List<FileBean>>() {
            }.getType();
            beans.clear();
            beans.addAll(JsonUtils.fromJson(getIntent().getStringExtra("pictures"), typeToken));
            position = getIntent().getIntExtra("position", 0);
            // The image notice reads beans.get(position), so it is only posted when at least one
            // photo arrived.
            if (beans.size() > 0){
                showNotice(true, true);
            }
        }


        binding.iconBack.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onSingleClick(View v) {
                finish();
            }
        });

        // When a device is stored, tapping the status icon opens a dialog titled with the device
        // name; its onConnected callback clears the stored device and closes this screen.
        binding.ivDeviceStatus.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (DeviceManager.INSTANCE.getDevice() != null) {
                    String name = DeviceManager.INSTANCE.getDevice().getName();
                    exitDialog = new ExitDialog(CastPhotoPreviewActivity.this, "连接 " + name, "断开连接", "取消");
                    if (!exitDialog.isShowing()) {
                        exitDialog.show();
                    }
                    exitDialog.setCallback(new ConnectCallback() {
                        @Override
                        public void onConnected() {
                            DeviceManager.INSTANCE.setDevice(null);

                            finish();
                        }

                        @Override
                        public void onConnectFailed() {
                            CallbackUtils.register(this);
                        }
                    });
                }
            }
        });
        binding.iconBack.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onSingleClick(View v) {
                finish();
            }
        });
        castImageAdapter = new CastImageAdapter(this, beans);
        binding.views.setAdapter(castImageAdapter);

        // The page listener is attached only after this call, so the starting page is cast once,
        // by the explicit updateNum below.
        binding.views.setCurrentItem(position);
        updateNum(position);
        binding.views.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateNum(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Casts the current photo with type 2 instead of the type 0 used on page changes, then
        // closes.
        play(position, 2);
        finish();
    }

    /**
     * Both values come from the same entry; position must be inside beans or get throws. An empty
     * list casts nothing.
     */
    private void play(int position, int type) {
        if (beans.isEmpty()) {
            return;
        }
        // Path and name both come from the same entry, so position must be a valid index here.
        CastUtils.playMedia(beans.get(position).getPath(), beans.get(position).getName(), 1, type, new CastDLNAControlCallback() {
            @Override
            public void onReceived(@Nullable ActionInvocation action, @Nullable Object... args) {

            }

            @Override
            public void onFailure(@Nullable ActionInvocation action, int errorCode, @Nullable String msg) {
                // On failure the notification switches to the non-image branch with isShow false.
                showToast();
                showNotice(false, false);
            }

            @Override
            public void onSuccess(@Nullable ActionInvocation action) {
                showNotice(true, true);
            }
        });
    }


    /**
     * Posting through the pager runs the body on the main thread, so the cast callbacks can call
     * it. position is read when the runnable runs, not when it is posted.
     */
    private void showNotice(boolean isImage, boolean isShow) {

        binding.views.post(new Runnable() {
            @Override
            public void run() {
                // Callers reach the image branch only with a non-empty list: initView checks the
                // size and play returns early on an empty list.
                if (isImage) {
                    NotificationHelper.showNotification(CastPhotoPreviewActivity.this, beans.get(position).getName(), 1, isShow);
                } else {
                    NotificationHelper.showNotification(CastPhotoPreviewActivity.this, "Ready to project", 0, isShow);
                }
            }
        });
    }

    private void showToast() {
        binding.title.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(CastPhotoPreviewActivity.this, "Loading failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Keeps the field in step with the pager before casting, so back presses and notices use the
     * same index.
     */
    private void updateNum(int position) {
        this.position = position;
        play(position, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts the non-image notice with isShow false after the base teardown.
        showNotice(false, false);
    }
}
