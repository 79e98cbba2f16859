/*
 * Controls playback of one local media file on the selected DLNA renderer. initView reads the file
 * and its type from the launching intent and sizes the seek bar to the file length in seconds. It
 * also wires the buttons to CastUtils calls for play/stop, volume and seek. Starting playback
 * launches a one-second Timer that polls the renderer's position. Both that poll and each seek
 * reply feed updateProgress, which moves the seek bar and detects the end of the file. The fields
 * isStart, currentProgress, currentVolume and lastTime link these callbacks, and UI changes are
 * posted to the main thread through views.
 */
package com.pelvalix.casthd.ui.activity;

import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.pelvalix.casthd.R;
import com.pelvalix.casthd.bean.FileBean;
import com.pelvalix.casthd.callback.CallbackUtils;
import com.pelvalix.casthd.callback.ConnectCallback;
import com.pelvalix.casthd.ui.dialog.ExitDialog;
import com.pelvalix.casthd.databinding.ActivityControlBinding;
import com.pelvalix.casthd.util.DeviceManager;
import com.pelvalix.casthd.util.NotificationHelper;
import com.pelvalix.casthd.util.TimeUtils;
import com.pelvalix.common.base.CastBaseActivity;
import com.pelvalix.common.click.ThrottledClickListener;
import com.pelvalix.dlna.CastUtils;
import com.pelvalix.dlna.listener.CastDLNAControlCallback;

import java.util.Timer;
import java.util.TimerTask;

import org.jupnp.model.action.ActionInvocation;
import org.jupnp.support.model.PositionInfo;

/**
 * 控制
 */
public class CastControlActivity extends CastBaseActivity<ActivityControlBinding> {
    private static final String TAG = CastControlActivity.class.getSimpleName();
    /**
     * File to cast, read from the "bean" extra. initView dereferences it at once, so the launching
     * screen must always supply it.
     */
    private FileBean bean;
    private ExitDialog exitDialog;
    /**
     * Media type code passed to playMedia and to the notification. The file list passes 3 for
     * audio and 2 for video.
     */
    private int type;
    /**
     * Last volume the renderer confirmed, from the initial getVolume or a successful setVolume.
     * The +/- buttons step from this value, so a failed set leaves it unchanged.
     */
    private long currentVolume = 0;
    /**
     * Playback position in seconds, changed only by renderer position reports in updateProgress.
     * The skip buttons compute their targets from it.
     */
    private int currentProgress = 0;
    /**
     * File length in whole seconds, 0 when unknown. A value of 0 disables the forward clamp and
     * the end-of-file check.
     */
    private int fileDuration = 0;
    private final int volumeStep = 1;
    private final int seekStep = 30;
    @Override
    protected void initView() {
          bean = (FileBean) getIntent().getSerializableExtra("bean");
          type = getIntent().getIntExtra("type",0);
          DeviceManager deviceManager = DeviceManager.INSTANCE;
          if (deviceManager.getDevice() != null) {
              binding.tvDeviceName.setText(deviceManager.getDevice().getName());
          }
        // The extracted duration is divided by 1000 and from then on treated as seconds: it sets
        // the seek bar max, the skip clamp and the end check. For example, 125400 becomes 125.
        fileDuration = (int) (TimeUtils.extractDuration(bean.getPath()) / 1000);
        if (fileDuration > 0) {
            String maxTime = TimeUtils.formatDuration(fileDuration);
            binding.tvMaxTime.setText(maxTime);
        }
        // The seek bar works in seconds, so its progress can be formatted and sent straight to
        // seekTo.
        binding.seekBar.setMax(fileDuration);


        // 设备连接状态
        binding.ivDeviceStatus.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onSingleClick(View v) {
                DeviceManager deviceManager = DeviceManager.INSTANCE;
                if (deviceManager.getDevice() != null) {
                    String deviceName = deviceManager.getDevice().getName();
                    // The dialog offers to drop the current device. Its onConnected callback
                    // serves as the confirmation: it clears the device in DeviceManager and closes
                    // this screen.
                    exitDialog = new ExitDialog(CastControlActivity.this,"连接 " + deviceName,"断开连接","取消");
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
        // 播放/暂停
        binding.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isStart picks the request. The fourth playMedia argument is 0 when nothing is
                // playing and 1 while playback runs. isStart changes only in the success
                // callbacks, so a failed request leaves the state as it was and shows a toast.
                if (!isStart) {
                    CastUtils.playMedia(bean.getPath(), bean.getName(), type, 0, new CastDLNAControlCallback() {
                        @Override
                        public void onSuccess(@Nullable ActionInvocation invocation) {
                            // Any earlier Timer and TimerTask are cancelled and dropped first. A
                            // cancelled Timer or task cannot be scheduled again, so startTimer
                            // must find both null to build fresh ones.
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }

                            if (timerTask != null) {
                                timerTask.cancel();
                                timerTask = null;
                            }
                            isStart = true;
                            startTimer();
                            // The icon and notification update is posted through a view so it runs
                            // on the main thread whatever thread the callback arrives on.
                            binding.ivBack.post(new Runnable() {
                                @Override
                                public void run() {
                                    showNotice(true,isStart);
                                    binding.ivPlay.setImageResource(R.mipmap.ic_control_play);
                                }
                            });
                        }
                        @Override
                        public void onReceived(@Nullable ActionInvocation invocation, @Nullable Object... extra) {
                        }
                        @Override
                        public void onFailure(@Nullable ActionInvocation invocation, int errorCode, @Nullable String errorMsg) {
                            showToast();
                        }
                    });
                } else {
                    CastUtils.playMedia(bean.getPath(), bean.getName(),type, 1 , new CastDLNAControlCallback() {
                        @Override
                        public void onSuccess(@Nullable ActionInvocation invocation) {
                            // The polling timer keeps running after a stop. Its task skips the
                            // position request while isStart is false.
                            isStart = false;
                            binding.ivBack.post(new Runnable() {
                                @Override
                                public void run() {
                                    binding.ivPlay.setImageResource(R.mipmap.ic_control_stop);
                                    showNotice(true,isStart);
                                }
                            });
                        }
                        @Override
                        public void onReceived(@Nullable ActionInvocation invocation, @Nullable Object... extra) {
                        }
                        @Override
                        public void onFailure(@Nullable ActionInvocation invocation, int errorCode, @Nullable String errorMsg) {
                            showToast();
                        }
                    });
                }
            }
        });

        // 退出
        binding.ivClose.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onSingleClick(View v) {
                finish();
            }
        });

        // 获取音量
        CastUtils.getVolume(new CastDLNAControlCallback() {
            @Override
            public void onSuccess(@Nullable ActionInvocation invocation) {
                if (invocation != null) {
                    currentVolume = Integer.parseInt(invocation.getOutput("CurrentVolume").getValue().toString());
                }
            }
            @Override
            public void onReceived(@Nullable ActionInvocation invocation, @Nullable Object... extra) {
            }
            @Override
            public void onFailure(@Nullable ActionInvocation invocation, int errorCode, @Nullable String errorMsg) {
            }
        });
        //设置音量+
        binding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept within 0..100. At 100, a + press computes 101 and sends 100 again.
                long newVolume = currentVolume + volumeStep;
                newVolume = newVolume >= 100 ? 100 : newVolume;
                setVolume(newVolume);
            }
        });

        //设置音量-
        binding.ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long newVolume = currentVolume - volumeStep;
                newVolume = newVolume <= 0 ? 0 : newVolume;
                setVolume(newVolume);
            }
        });
        //快进
        binding.ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int newCurrentProgress = currentProgress + seekStep;

                // Clamped to the file length when it is known. For example, at 110 s of a 125 s
                // file, 110 + 30 = 140, which is capped at 125.
                newCurrentProgress = fileDuration > 0 && newCurrentProgress >= fileDuration ? fileDuration : newCurrentProgress;
                String time = TimeUtils.formatDuration(newCurrentProgress);
                seekTo(time);
            }
        });
        //快退
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 20 s, 20 - 30 = -10 is raised to 0, so playback restarts from the beginning.
                int newCurrentProgress = currentProgress - seekStep;
                newCurrentProgress = newCurrentProgress <= 0 ? 0 : newCurrentProgress;
                String time = TimeUtils.formatDuration(newCurrentProgress);
                seekTo(time);
            }
        });
        //进度条
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the position at release is sent, so dragging the bar does not send a seek
                // for every step.
                int progress = seekBar.getProgress();
                String time = TimeUtils.formatDuration(progress);
                seekTo(time);
            }
        });

    }

    /**
     * Sends a seek to a formatted time. Extras in the reply go to updateProgress, so a
     * PositionInfo among them moves the bar without waiting for the next poll.
     */
    private void seekTo(String time) {
        CastUtils.seek(time, new CastDLNAControlCallback() {
            @Override
            public void onSuccess(@Nullable ActionInvocation invocation) {

            }
            @Override
            public void onReceived(@Nullable ActionInvocation invocation, @Nullable Object... extra) {
                updateProgress(extra);

            }
            @Override
            public void onFailure(@Nullable ActionInvocation invocation, int errorCode, @Nullable String errorMsg) {
            }
        });
    }

    /**
     * Previous position reading in seconds, used by the end-of-file check. 0 means there is no
     * reading yet.
     */
    private int lastTime = 0;

    /**
     * currentVolume changes only when the renderer confirms. Taps made before a reply all step
     * from the same old value.
     */
    private void setVolume(long newVolume) {
        CastUtils.setVolume(newVolume, new CastDLNAControlCallback() {

            @Override
            public void onSuccess(@Nullable ActionInvocation invocation) {
                currentVolume = newVolume;
            }

            @Override
            public void onReceived(@Nullable ActionInvocation invocation, @Nullable Object... extra) {

            }

            @Override
            public void onFailure(@Nullable ActionInvocation invocation, int errorCode, @Nullable String errorMsg) {

            }
        });
    }

    /**
     * Always posts to the main thread. With isShowNotice true, the notification shows the file
     * name, type and play state. Otherwise it shows generic text with type 0, which onDestroy uses
     * to reset it.
     */
    private void showNotice(boolean isShowNotice,boolean isStart) {
        binding.ivBack.post(new Runnable() {
            @Override
            public void run() {
                if (isShowNotice) {
                    NotificationHelper.showNotification(CastControlActivity.this, bean.getName(), type, isStart);
                } else {
                    NotificationHelper.showNotification(CastControlActivity.this, "Ready to project", 0, isStart);
                }
            }
        });
    }

    // 是否开始播放
    private boolean isStart = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the notification to its idle text and stops position polling when the screen is
        // destroyed.
        showNotice(false,false);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void showToast() {
        binding.ivBack.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(CastControlActivity.this, "Loading failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private int pauseTime = 0;
    private Timer timer = null;
    private TimerTask timerTask = null;

    /**
     * Reuses an existing Timer and task when present, then schedules the task at once and every
     * 1000 ms after. The task asks for the position only while isStart is true, so it does nothing
     * while stopped.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (isStart) {
                        CastUtils.getPositionInfo(new CastDLNAControlCallback() {
                            @Override
                            public void onSuccess(@Nullable ActionInvocation invocation) {

                            }

                            @Override
                            public void onReceived(@Nullable ActionInvocation invocation, @Nullable Object... extra) {
                                updateProgress(extra);
                            }

                            @Override
                            public void onFailure(@Nullable ActionInvocation invocation, int errorCode, @Nullable String errorMsg) {

                            }
                        });
                    }
                }
            };
        }

        timer.schedule(timerTask,0,1000);
    }
    /**
     * Scans the callback extras for PositionInfo objects and applies each on the main thread. Its
     * relative time, parsed to seconds, becomes currentProgress and the seek bar value, and the
     * raw text is shown. Only the scan runs inside the try; the posted work runs later, outside
     * it.
     */
    private void updateProgress(Object... extra) {
        try {
            if (extra != null && extra.length > 0) {
                for (final Object item : extra) {
                    if (item instanceof PositionInfo) {
                        binding.tvProgressTime.post(new Runnable() {
                            @Override
                            public void run() {
                                PositionInfo positionInfo = (PositionInfo) item;
                                int relTime = TimeUtils.parseDurationSeconds(positionInfo.getRelTime());
                                currentProgress = relTime;
                                binding.seekBar.setProgress(relTime);
                                binding.tvProgressTime.setText(positionInfo.getRelTime());
                                // Playback is treated as finished when the previous reading was
                                // within 3 s of the file length. For example, a previous reading
                                // of 123 on a 125 s file counts as done. lastTime of 0 is skipped
                                // so that a fresh start is not taken as the end, and an unknown
                                // length of 0 never ends it.
                                if (lastTime != 0  && fileDuration > 0 && (Math.abs(fileDuration - lastTime) < 3)){
                                    // At the end of the file, polling stops completely. The bar
                                    // and time reset to zero, the stopped icon and notification
                                    // state are shown, and a later play press goes through
                                    // startTimer again.
                                    if (timer != null) {
                                        timer.cancel();
                                        timer = null;
                                    }
                                    if (timerTask != null) {
                                        timerTask.cancel();
                                        timerTask = null;
                                    }
                                    binding.seekBar.setProgress(0);
                                    binding.tvProgressTime.setText("00:00:00");
                                    binding.ivPlay.setImageResource(R.mipmap.ic_control_stop);
                                    isStart = false;
                                    lastTime = 0;
                                    showNotice(true, false);
                                } else {
                                    // Each reading becomes the previous one for the next check.
                                    // While the timer polls, readings are about one second apart.
                                    lastTime = currentProgress;
                                }
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
