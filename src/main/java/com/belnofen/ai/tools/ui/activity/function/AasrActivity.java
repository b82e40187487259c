/*
 * Records speech as WAV files, saves each file as a RecordModel row through LitePal, and moves
 * every recording through three remote steps: upload the file, create a transcription task from
 * the returned URL, then query that task until it returns a result to show in a popup. The start
 * and stop buttons drive the shared AudioRecorder and two flags. The recorder callbacks update the
 * state text, the volume text and the waveform, and put each newly saved file at the top of the
 * list, which starts an upload on its own. Tapping a row picks up the pipeline at the first step
 * that row's stored model still lacks. recordAdapter is created in initView, so initData, the list
 * callbacks and onFileSaved all need initView to have run first.
 */
package com.belnofen.ai.tools.ui.activity.function;

import app.imageutil.HandlerUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ai.tools.R;
import com.baidu.aip.asrwakeup3.core.AasrClient;
import com.baidu.aip.asrwakeup3.core.AasrQueryCallback;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.shape.view.ShapeButton;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.belnofen.ai.tools.helper.FileUploader;
import com.belnofen.ai.tools.model.RecordModel;
import com.belnofen.ai.tools.ui.adapter.RecordAdapter;
import com.belnofen.ai.tools.ui.popup.AasrResultPopup;
import com.belnofen.ai.tools.ui.widget.AudioView;
import com.belnofen.baseapp.app.AppApplication;
import com.belnofen.baseapp.app.ButterknifeAppActivity;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;

import java.io.File;
import java.util.List;
import java.util.Locale;

import codec.StringDecoder;

import listener.ResultCallback;

import org.litepal.LitePal;

import recorder.config.AudioRecorder;

import recorder.OnFileSavedListener;
import recorder.OnPcmDataListener;
import recorder.RecordStateListener;
import recorder.VolumeListener;

import storage.StoragePaths;

import timber.log.Timber;

public class AasrActivity extends ButterknifeAppActivity {

    // 录音模块
    public final AudioRecorder recorder = AudioRecorder.getInstance();
    @BindView(R.id.soundSize)
    public AppCompatTextView mSoundSizeView;
    @BindView(R.id.state)
    public AppCompatTextView mStateView;
    @BindView(R.id.startRecord)
    public ShapeButton mStartRecordView;
    @BindView(R.id.stopRecord)
    public ShapeButton mStopRecordView;
    @BindView(R.id.audioView)
    public AudioView mAudioview;
    /**
     * isRecording and isPaused together track the button's state: both false means idle,
     * isRecording true means recording, and isRecording false with isPaused true means paused.
     * isPaused stays true after a resume until resetRecordState clears it. It is only read when
     * isRecording is false, where it means there is a session to resume.
     */
    private boolean isRecording = false;
    private boolean isPaused = false;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Created in initView. Rows added by onFileSaved go in at index 0, so the newest recording is
     * on top, and any list position can shift while a network call is running.
     */
    private RecordAdapter recordAdapter;


    /**
     * 处理录音点击事件
     */
    private void processRecord(int position) {
        // The step is chosen from the stored model. Not uploaded means upload. Uploaded but no
        // taskId means create a task. A status equal to the marker string means show the stored
        // result. Any other status means query. For example, a row with upload true and an empty
        // taskId gets a task on this tap, and only the next tap queries it.
        RecordModel recordModel = recordAdapter.getData().get(position);
        Timber.d(recordModel.toString());
        // 处理未上传的录音
        if (!recordModel.isUpload()) {
            BasePopupView loadingPopup = new XPopup.Builder(getContext()).asLoading(StringDecoder.decode(new byte[]{}, new byte[]{})).show();
            // Unlike uploadRecord, a successful upload here only marks the model as uploaded and
            // saves the URL; creating the task waits for another tap on the row.
            FileUploader.uploadFile(recordModel.getFilePath(), new ResultCallback<String>() {
                @Override
                public void onFailure(String message) {
                    HandlerUtils.post(() -> {
                        // The isShow check keeps dismiss from running on a popup that is no longer
                        // showing by the time the callback runs.
                        if (loadingPopup.isShow()) {
                            loadingPopup.dismiss();
                        }
                        toast(StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    });
                }

                @Override
                public void onSuccess(String fileUrl) {
                    HandlerUtils.post(() -> {
                        if (loadingPopup.isShow()) {
                            loadingPopup.dismiss();
                        }
                        recordModel.setUpload(true);
                        recordModel.setUploadUrl(fileUrl);
                        recordModel.save();
                        // The row is looked up again by model, not by the tapped position, because
                        // a recording saved during the upload is inserted at index 0. For example,
                        // a row tapped at position 0 is at position 1 by the time the callback
                        // runs.
                        recordAdapter.notifyItemChanged(recordAdapter.getItemPosition(recordModel));
                    });
                }
            });
        } else {
            // 已经上传过
            if (TextUtils.isEmpty(recordModel.getTaskId())) {
                // The extension comes from the local file path, so the format set in initRecorder
                // is what the task is told it is reading.
                String extension = FileUtils.getFileExtension(recordModel.getFilePath());
                BasePopupView loadingPopup = new XPopup.Builder(getContext()).asLoading(StringDecoder.decode(new byte[]{}, new byte[]{})).show();
                AasrClient.createTask(recordModel.getUploadUrl(), extension, new ResultCallback<String>() {
                    @Override
                    public void onFailure(String message) {
                        runOnUiThread(() -> {
                            if (loadingPopup.isShow()) {
                                loadingPopup.dismiss();
                            }
                            toast(StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        });
                    }

                    @Override
                    public void onSuccess(String taskId) {
                        runOnUiThread(() -> {
                            if (loadingPopup.isShow()) {
                                loadingPopup.dismiss();
                            }
                            // Saving the taskId moves the row to the query branch, so the next tap
                            // calls queryTask instead of creating another task.
                            recordModel.setTaskId(taskId);
                            recordModel.save();
                            recordAdapter.notifyItemChanged(recordAdapter.getItemPosition(recordModel));
                        });
                    }
                });
            } else {
                // 已经获取过录音分析的id
                if (!TextUtils.isEmpty(recordModel.getTaskStatus()) && recordModel.getTaskStatus().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // 录音分析已成功，直接显示结果
                    showResult(recordModel.getTaskResult());
                } else {
                    // 录音分析未成功
                    BasePopupView loadingPopup = new XPopup.Builder(getContext()).asLoading(StringDecoder.decode(new byte[]{}, new byte[]{})).show();
                    // Each of the three outcomes stores a status string on the model and saves it.
                    // The branch above compares that status against a single marker, so only a
                    // status equal to it skips the network on later taps; any other stored status
                    // makes the next tap query again.
                    AasrClient.queryTask(recordModel.getTaskId(), new AasrQueryCallback() {
                        @Override
                        public void onRunning() {
                            Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            runOnUiThread(() -> {
                                if (loadingPopup.isShow()) {
                                    loadingPopup.dismiss();
                                }
                                // Storing the status, even while the task is still running, lets
                                // the row redraw through notifyItemChanged without showing a
                                // result.
                                recordModel.setTaskStatus(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                recordModel.save();
                                recordAdapter.notifyItemChanged(recordAdapter.getItemPosition(recordModel));
                            });
                        }

                        @Override
                        public void onFailure(String responseInfo) {
                            Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            runOnUiThread(() -> {
                                if (loadingPopup.isShow()) {
                                    loadingPopup.dismiss();
                                }
                                recordModel.setTaskStatus(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                recordModel.save();
                                recordAdapter.notifyItemChanged(recordAdapter.getItemPosition(recordModel));
                            });
                        }

                        @Override
                        public void onSuccess(String responseResult) {
                            Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            runOnUiThread(() -> {
                                if (loadingPopup.isShow()) {
                                    loadingPopup.dismiss();
                                }
                                recordModel.setTaskStatus(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // The result is saved together with its status, so later taps on
                                // this row show it through showResult without a network call.
                                recordModel.setTaskResult(responseResult);
                                recordModel.save();
                                recordAdapter.notifyItemChanged(recordAdapter.getItemPosition(recordModel));
                                //显示结果
                                showResult(recordModel.getTaskResult());
                            });
                        }
                    });
                }
            }
        }
    }

    /**
     * 上传录音到服务器
     */
    private void uploadRecord(int position) {
        // This is the automatic path run after each new recording: it uploads and then creates the
        // task at once. If the upload fails it stops before task creation. Querying the result
        // still needs a tap on the row.
        RecordModel recordModel = recordAdapter.getData().get(position);
        BasePopupView loadingPopup = new XPopup.Builder(getContext()).asLoading(StringDecoder.decode(new byte[]{}, new byte[]{})).show();
        FileUploader.uploadFile(recordModel.getFilePath(), new ResultCallback<String>() {
            @Override
            public void onFailure(String message) {
                HandlerUtils.post(() -> {
                    if (loadingPopup.isShow()) {
                        loadingPopup.dismiss();
                    }
                    toast(StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                });
            }

            @Override
            public void onSuccess(String fileUrl) {
                HandlerUtils.post(() -> {
                    if (loadingPopup.isShow()) {
                        loadingPopup.dismiss();
                    }
                    recordModel.setUpload(true);
                    recordModel.setUploadUrl(fileUrl);
                    recordModel.save();
                    recordAdapter.notifyItemChanged(recordAdapter.getItemPosition(recordModel));

                    // 上传成功开始获取结果
                    String extension = FileUtils.getFileExtension(recordModel.getFilePath());
                    // A second loading popup is opened only after the upload popup has been
                    // dismissed, so at most one of them shows at a time.
                    BasePopupView taskPopup = new XPopup.Builder(getContext()).asLoading(StringDecoder.decode(new byte[]{}, new byte[]{})).show();
                    AasrClient.createTask(recordModel.getUploadUrl(), extension, new ResultCallback<String>() {
                        @Override
                        public void onFailure(String message) {
                            runOnUiThread(() -> {
                                if (taskPopup.isShow()) {
                                    taskPopup.dismiss();
                                }
                                toast(StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                            });
                        }

                        @Override
                        public void onSuccess(String taskId) {
                            runOnUiThread(() -> {
                                if (taskPopup.isShow()) {
                                    taskPopup.dismiss();
                                }
                                recordModel.setTaskId(taskId);
                                recordModel.save();
                                recordAdapter.notifyItemChanged(recordAdapter.getItemPosition(recordModel));
                            });
                        }
                    });
                });
            }
        });
    }

    /**
     * 转换录音状态
     */
    private void toggleRecord() {
        // 点击录音计时,显示
        mStateView.setVisibility(View.VISIBLE);
        // The timer and volume views are made visible on every click, including the one that
        // pauses; only resetRecordState hides them again.
        mSoundSizeView.setVisibility(View.VISIBLE);
        // 已经处于录音状态，则点击暂停录音
        if (isRecording) {
            // Pausing keeps the recorder session open, so the next click takes the resume branch
            // instead of starting a new recording.
            recorder.pause();
            mStartRecordView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            isPaused = true; //修改标志为已经暂停
            isRecording = false; //修改标志为没有录音
        } else {
            // 处于没有录音状态重新录音
            // 如果是已经暂停的状态,则继续录音
            if (isPaused) {
                // A resume continues the paused session. Without the isPaused check a second click
                // after a pause would call start and begin a new recording.
                recorder.resume();
            } else {
                // 点击录音,就重新录音
                recorder.start();
            }
            mStartRecordView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            isRecording = true; //修改标记为已经在录音
        }
    }

    /**
     * 停止录音,重置录音,等待开始录音
     */
    private void resetRecordState() {
        // This is called by the stop button, onResume and onStop, so the screen always comes back
        // idle with the views hidden and both flags cleared.
        mStateView.setVisibility(View.GONE);
        mSoundSizeView.setVisibility(View.GONE);
        recorder.stop();
        mStartRecordView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        isPaused = false;
        isRecording = false;
    }

    /**
     * 初始化录音配置
     */
    private void initRecorder() {
        // 初始化录音
        recorder.init(AppApplication.getInstance(), false);
        // Finished recordings are written to StoragePaths.logDir, and onFileSaved stores that
        // file's absolute path in the model.
        recorder.changeRecordDir(StoragePaths.logDir);
        // 配置录音采样率之类
        recorder.setRecordConfig(recorder.getRecordConfig().setSampleRate(16000));
        recorder.changeFormat(RecordConfig.RecordFormat.WAV);
        recorder.setRecordConfig(recorder.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT));
        // 配置回调
        setRecorderListeners();
    }

    /**
     * 给录音模块配置回调
     */
    private void setRecorderListeners() {
        // 录音模块回调
        recorder.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChanged(final RecordHelper.RecordState state) {
                // Each state sets mStateView's text. FINISH also sets mSoundSizeView, so the last
                // volume reading does not stay on screen after a recording ends. A state not
                // listed in the switch leaves the text as it was.
                Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{}), state.name());
                switch (state) {
                    case PAUSE:
                        mStateView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case IDLE:
                        mStateView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case RECORDING:
                        mStateView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case STOP:
                        mStateView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case FINISH:
                        mStateView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        mSoundSizeView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                }
            }

            @Override
            public void onError(String error) {
                Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{}), error);
            }
        });
        // 录音音量回调
        recorder.setRecordSoundSizeListener(new VolumeListener() {
            @Override
            public void onVolumeChanged(int volume) {
                // The volume is formatted with the default locale into the text shown beside the
                // state.
                String soundSizeString = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), volume);
                mSoundSizeView.setText(soundSizeString);
            }
        });
        // 录音保存文件回调
        recorder.setRecordResultListener(new OnFileSavedListener() {
            @Override
            public void onFileSaved(File file) {
                // A row is added to the list only if the LitePal save succeeds. It goes in at
                // index 0, so uploadRecord(0) then uploads exactly that new recording.
                RecordModel recordModel = new RecordModel(file.getAbsolutePath());
                if (recordModel.save()) {
                    recordAdapter.addData(0, recordModel);
                    recordAdapter.notifyDataSetChanged();
                    // 自动上传录音
                    uploadRecord(0);
                } else {
                    toast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });

        // 录音PCM数据回调
        recorder.setRecordDataListener(new OnPcmDataListener() {
            @Override
            public void onPcmData(byte[] pcmData) {
                // Each chunk of raw PCM bytes is passed straight to the waveform view.
                mAudioview.setWaveData(pcmData);
            }
        });
    }

    /**
     * ai结果展示
     */
    private void showResult(String result) {
        // autoFocusEditText(false) stops XPopup from focusing an edit field when the result popup
        // opens.
        new XPopup.Builder(getContext())
                .autoFocusEditText(false)
                .asCustom(new AasrResultPopup(getContext(), result))
                .show();
    }

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is
     * not an Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AasrActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_assr;
    }

    /**
     * The method returns at once if RECORD_AUDIO is already granted. Otherwise the request runs
     * asynchronously and both callbacks only show a toast. initData goes on to initRecorder
     * without waiting for the answer.
     */
    public void requestPermissions() {
        String[] permiss = {android.Manifest.permission.RECORD_AUDIO};
        if (XXPermissions.isGranted(this, permiss)) {
            return;
        }
        XXPermissions.with(this).permission(permiss).request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                toast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                toast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });


    }

    @OnClick(R.id.startRecord)
    public void startRecord() {
        toggleRecord();
    }

    @OnClick(R.id.stopRecord)
    public void stopRecord() {
        resetRecordState();
    }

    @Override
    public void initData() {
        requestPermissions();
        initRecorder();
        try {
            // Saved recordings are loaded from LitePal ordered by a column name. If the query
            // throws, the trace is printed and the list stays empty.
            List<RecordModel> recordList = LitePal.where().order(StringDecoder.decode(new byte[]{}, new byte[]{})).find(RecordModel.class);
            recordAdapter.addData(recordList);
            recordAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting on resume means a recording is never still running from before, and the
        // listeners are registered again afterwards on the shared recorder.
        resetRecordState();
        // 再次尝试注册录音回调
        setRecorderListeners();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen stops any recording through the same reset that the stop button uses.
        resetRecordState();
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new RecordAdapter();
        // Every row tap goes to processRecord, which works out from the row's stored model which
        // pipeline step to run.
        recordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                processRecord(position);
            }
        });
        mRecyclerView.setAdapter(recordAdapter);
    }

}
