/*
 * Records video with the legacy Camera API into a SurfaceView preview, then passes the output path
 * to PhotosdVideoResultActivity. onResume calls openCamera, which adds a new SurfaceView. Its
 * surfaceCreated callback opens the back or front camera, chosen by isSwitchCamera, and
 * surfaceChanged starts the preview and unlocks the camera for MediaRecorder. startRecord builds a
 * MediaRecorder on that camera and posts a once-per-second runnable. Recording ends either when
 * the start button is tapped again or when the runnable's count runs out. stopRecord, onPause,
 * onDestroy and switchCamera each lock and release the camera, and mStartedFlag decides whether a
 * tap starts or stops.
 */
package com.im.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.util.Pair;
import androidx.viewbinding.ViewBinding;

import com.im.activity.PhotosdVideoResultActivity;
import com.im.bean.FileBean;
import com.im.framework.base.BaseFragment;
import com.im.utils.MediaUtils;
import com.dordabex.im.R;
import com.dordabex.im.databinding.FragmentVideoRecordBinding;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

public class VideoRecordFragment extends BaseFragment implements View.OnClickListener, SurfaceHolder.Callback {

    private final String TAG = "VideoRecordFragment";
    private FragmentVideoRecordBinding viewBind;
    private MediaRecorder mRecorder;
    SurfaceHolder mSurfaceHolder;
    MediaPlayer mMediaPlayer;

    /**
     * mType is set to TYPE_IMAGE only in stopRecord's catch block, when stopping the recorder
     * throws.
     */
    public int TYPE_VIDEO = 0, TYPE_IMAGE = 1;

    //录制相关
    private final int maxSec = 100;
    private long startTime = 0, stopTime = 0;
    /**
     * Set true in surfaceChanged and false once stopRecord has released the camera.
     */
    private boolean cameraReleaseEnable = true;
    /**
     * True from startRecord until stopRecord releases the recorder; onDestroy checks it to release
     * a recorder that is still held.
     */
    private boolean recorderReleaseEnable = false;
    private final boolean playerReleaseEnable = false;
    /**
     * True while recording. It makes the start button act as stop, and it sends onPause through
     * stopRecord.
     */
    private boolean mStartedFlag = false;
    private final boolean mPlayFlag = false;
    /**
     * Opened only on Android 10 and above for the MediaStore entry, and closed in stopRecord after
     * the recorder is released.
     */
    ParcelFileDescriptor mParcelFileDescriptor;
    /**
     * mVideoPath is the path handed to the result activity; dirPath is set only by the pre-Android
     * 10 branch of startRecord.
     */
    private String mVideoPath, mImgPath, dirPath;
    Camera mCamera;

    /**
     * Seconds since startRecord, which resets it to 0 and posts the runnable below after 1000 ms.
     */
    private int timer = 0;
    private int mType = 0;
    private boolean isSwitchCamera = false;
    private final boolean isGotoBack = false;

    @Override
    protected ViewBinding initViewBing() {
        viewBind = FragmentVideoRecordBinding.inflate(getLayoutInflater());
        return viewBind;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void bindEvent() {
        viewBind.llClose.setOnClickListener(this);
        viewBind.ivStart.setOnClickListener(this);
        viewBind.ivCameraSwitching.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewBind.ivStart.setBackgroundResource(R.mipmap.ic_record_video_start);
        viewBind.ivStart.setVisibility(View.VISIBLE);
        viewBind.ivCameraSwitching.setVisibility(View.VISIBLE);
        viewBind.tvTime.setText("00:00:00");
        requestPrmission();
    }

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each run adds one second. For timer 7 the label shows "00:00:07"; for timer 12 it
            // shows "00:00:12". At 16 the runnable stops recording and opens the result activity,
            // before the recorder's 30 s maximum duration is reached.
            timer++;
            if (timer < 16) {
                String time = "";
                if (timer < 10) {
                    // Pads single digits to two characters so the seconds field stays two wide.
                    time = String.format("0%d", timer);
                } else {
                    time = String.valueOf(timer);
                }
                viewBind.tvTime.setText(String.format("00:00:%s", time));
                handler.postDelayed(this, 1000);
            } else {
                Log.d("到最大拍摄时间", "");
                stopRecord();
                FileBean fileBean = new FileBean();
                fileBean.setFilePath(mVideoPath);
                fileBean.setType(1);
                PhotosdVideoResultActivity.startActivity(requireContext(), fileBean);
            }
        }
    };

    private void stopRecord() {
        // The flag is cleared first, so a later call, such as onPause after a stop tap, does
        // nothing.
        if (mStartedFlag) {
            mStartedFlag = false;
            viewBind.ivStart.setVisibility(View.GONE);
            viewBind.ivCameraSwitching.setVisibility(View.GONE);
            // Cancels the pending timer tick so the runnable cannot call stopRecord a second time.
            handler.removeCallbacks(runnable);
            stopTime = System.currentTimeMillis();
            try {
                if (mRecorder != null) {
                    // MediaRecorder.stop throws a RuntimeException when no valid data was
                    // recorded; that case goes to the catch block below.
                    mRecorder.stop();
                    mRecorder.reset();
                    mRecorder.release();

                    // 在Android 10及以上版本中关闭ParcelFileDescriptor
                    if (mParcelFileDescriptor != null) {
                        try {
                            mParcelFileDescriptor.close();
                        } catch (IOException e) {
                            Log.e(TAG, "Error closing ParcelFileDescriptor: " + e.getMessage());
                        }
                    }
                }
                recorderReleaseEnable = false;

                if (mCamera != null) {
                    // lock takes the camera back from the recorder before stopPreview and release.
                    // Nulling mCamera makes later release paths skip it.
                    mCamera.lock();
                    mCamera.stopPreview();
                    mCamera.release();
                    mCamera = null;
                }
                cameraReleaseEnable = false;

            } catch (RuntimeException e) {
                // If stop throws, the camera block above is not reached, so mCamera stays set and
                // onPause or onDestroy releases it.
                mType = TYPE_IMAGE;
                Log.e("拍摄时间过短", e.getMessage());
                mRecorder.reset();
                mRecorder.release();
                recorderReleaseEnable = false;

                // Close the ParcelFileDescriptor in case of an error
                if (mParcelFileDescriptor != null) {
                    try {
                        mParcelFileDescriptor.close();
                    } catch (IOException closeException) {
                        Log.e(TAG, "Error closing ParcelFileDescriptor: " + closeException.getMessage());
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While recording, stopRecord releases both the recorder and the camera; otherwise only
        // the camera is held and is released here.
        if (mStartedFlag) {
            stopRecord();
        } else {
            if (mCamera != null) {
                // 如果camera不为null ,释放摄像头
                mCamera.lock();
                mCamera.stopPreview();
                mCamera.release();

                mCamera = null;
            }
        }
        // isGotoBack is a constant false, so the SurfaceView is always removed here, and onResume
        // builds a new one with a new camera.
        if (!isGotoBack) {
            if (viewBind.flContent.getChildCount() > 0) {
                viewBind.flContent.removeAllViews();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases a recorder that was started but never stopped, then any camera still held.
        if (recorderReleaseEnable) {
            mRecorder.release();
        }
        if (mCamera != null) {
            mCamera.lock();
            mCamera.stopPreview();
            mCamera.release();
        }
    }

    @Override
    public void onClick(View v) {
        // 防止多次点击
        long time = System.currentTimeMillis();
        // Taps within 1000 ms of the last accepted tap are dropped. For example, after a tap at
        // 5000 ms, one at 5600 ms is ignored and one at 6100 ms is accepted.
        if (time - lastClickTime < 1000) {
            return;
        }
        lastClickTime = time;
        int id = v.getId();
        // The close button's id comes from the framework module's R, not the app's.
        if (id == com.im.framework.R.id.ll_close) {
            requireActivity().finish();
        } else if (id == R.id.iv_start) {
            // The same button starts or stops recording; stopping also opens the result activity
            // with type 1 and the recorded path.
            if (!mStartedFlag) {
                startRecord();
            } else {
                stopRecord();
                FileBean fileBean = new FileBean();
                fileBean.setFilePath(mVideoPath);
                fileBean.setType(1);
                PhotosdVideoResultActivity.startActivity(requireContext(), fileBean);
            }
        } else if (id == R.id.iv_camera_switching) {
            switchCamera();
        }
    }

    private void startRecord() {
        // The counter is reset even when a recording is already running, but every other step only
        // runs while mStartedFlag is false.
        timer = 0;
        if (!mStartedFlag) {
            mStartedFlag = true;
            viewBind.ivStart.setBackgroundResource(R.mipmap.ic_record_video_doing);
            viewBind.tvTime.setVisibility(View.VISIBLE);
            viewBind.ivCameraSwitching.setVisibility(View.GONE);
            handler.postDelayed(runnable, 1000);

            recorderReleaseEnable = true;

            mRecorder = new MediaRecorder();
            mRecorder.reset();
            // The camera must already be unlocked, which surfaceChanged does, for the recorder to
            // take it.
            mRecorder.setCamera(mCamera);

            // MediaRecorder needs its sources set before the output format, and encoders, size,
            // rate and bitrate set after the format and before prepare.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mRecorder.setVideoSize(640, 480);
            mRecorder.setVideoFrameRate(30);
            // 1024 * 1024 * 3 is 3,145,728 bits per second.
            mRecorder.setVideoEncodingBitRate(1024 * 1024 * 3);
            // A hint of 90 is used for the back camera and 270 for the front camera, as their
            // sensors are usually mounted.
            if(!isSwitchCamera){
                mRecorder.setOrientationHint(90);
            }else {
                mRecorder.setOrientationHint(270);
            }

            // 30 s is longer than the runnable's 16-tick limit, so the runnable normally ends the
            // recording first.
            mRecorder.setMaxDuration(30 * 1000);

            try {
                // On Android 10 and above, a MediaStore row under Movies/VideoRecorder is
                // inserted, named by getDate. The recorder writes through a "w" file descriptor
                // for that row, and mVideoPath becomes the path resolved from the row's Uri, or ""
                // if the insert returned null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Android 10及以上使用 MediaStore API
                    mVideoPath = Environment.DIRECTORY_MOVIES + "/VideoRecorder";
                    File myDir = new File(mVideoPath);
                    if (!myDir.exists()) {
                        myDir.mkdir();
                    }
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, getDate() + ".mp4"); // 设置文件名
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4"); // 设置文件类型
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/VideoRecorder"); // 设置相对路径

                    Uri uri = getContext().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                    mVideoPath = uri != null ? MediaUtils.getRealPathFromUri(getContext(), uri) : ""; // 获取文件路径
                    mParcelFileDescriptor = getContext().getContentResolver().openFileDescriptor(uri, "w");

                    mRecorder.setOutputFile(mParcelFileDescriptor.getFileDescriptor());
                } else {
                    // Android 10以下使用传统的方式
                    mVideoPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "VideoRecorder";
                    File file = new File(mVideoPath);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    dirPath = file.getAbsolutePath();
                    mVideoPath = file.getAbsolutePath() + "/" + getDate() + ".mp4";
                    Log.d(TAG, "文件路径： $path");
                    mRecorder.setOutputFile(mVideoPath);
                }

                // prepare must come after every setter and before start. startTime is set only
                // after start returns.
                mRecorder.prepare();
                mRecorder.start();
                startTime = System.currentTimeMillis();
            } catch (IOException e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    Log.e("VideoRecordFragment", e.getMessage());
                }
            }
        }
    }

    private void requestPrmission() {
        // Only opens the camera surface; nothing in this method requests a permission.
        openCamera();
    }

    private void openCamera() {
        // Replaces any earlier preview with a new SurfaceView; -1 for both sizes is MATCH_PARENT.
        // The camera opens later, in surfaceCreated.
        if (viewBind.flContent.getChildCount() > 0) {
            viewBind.flContent.removeAllViews();
        }
        SurfaceView surface = new SurfaceView(requireContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
        surface.setLayoutParams(layoutParams);
        viewBind.flContent.addView(surface);
        SurfaceHolder holder = surface.getHolder();
        holder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceHolder = holder;
        // Opens a camera only when none is held. Only the back camera gets a display orientation
        // of 90 here.
        if (mCamera == null) {
            if (isSwitchCamera) {
                mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            } else {
                mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
                mCamera.setDisplayOrientation(90);
            }
            try {
                mCamera.setPreviewDisplay(holder);

                Pair<Integer, Integer> previewSize = getPreviewSize();


                Camera.Parameters parameter = mCamera.getParameters();

                parameter.setPreviewSize(previewSize.first, previewSize.second);

                parameter.setJpegQuality(100);

                parameter.setPictureFormat(ImageFormat.JPEG);

                List<String> focusModes = parameter.getSupportedFocusModes();

                // Uses continuous-picture focus when supported, otherwise the first supported
                // mode. With an empty list the focus mode is left as it is.
                if (focusModes.size() > 0 && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameter.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else {
                    if (focusModes.size() > 0) {
                        parameter.setFocusMode(focusModes.get(0));
                    }
                }
                mCamera.setParameters(parameter);
            } catch (IOException e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    Log.e("VideoRecordActivity", e.getMessage());
                }
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        mSurfaceHolder = holder;
        // The preview starts and the camera is unlocked so MediaRecorder.setCamera can use it;
        // every release path calls lock again first.
        if (mCamera != null) {
            mCamera.startPreview();
            mCamera.cancelAutoFocus();
            mCamera.unlock();
        }

        cameraReleaseEnable = true;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the timer is cancelled here; the camera is released by onPause, stopRecord or
        // switchCamera.
        handler.removeCallbacks(runnable);
    }

    /**
     * The chosen size is passed to setPreviewSize in surfaceCreated.
     */
    private Pair<Integer, Integer> getPreviewSize() {
        // Camera sizes are compared with the display's width and height swapped because the
        // preview is rotated 90 degrees. On a 1080x2340 display, 1920x1080 scores |1920-2340| +
        // |1080-1080| = 420 and 2340x1080 scores 0, which ends the loop. Ties keep the first size
        // found, and an empty list returns 1920x1080.
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        int diff = Integer.MAX_VALUE;

        int fitWidth = 1920;
        int fitHeight = 1080;

        for (Camera.Size supportedPreviewSize : mCamera.getParameters().getSupportedPreviewSizes()) {

            int supportedWidth = supportedPreviewSize.width;
            int supportedHeight = supportedPreviewSize.height;

            //相机旋转90角度
            int currentDiff = Math.abs(supportedWidth - display.getHeight()) + Math.abs(supportedHeight - display.getWidth());

            //如果找到了最佳像素
            if (currentDiff == 0) {
                fitWidth = supportedWidth;
                fitHeight = supportedHeight;
                break;
            }
            //找到最接近的像素
            if (diff > currentDiff) {
                diff = currentDiff;
                fitWidth = supportedWidth;
                fitHeight = supportedHeight;
            }
        }
        return new Pair<>(fitWidth, fitHeight);
    }

    private String getDate() {
        // Fields are joined without zero padding, and HOUR uses the 12-hour clock (0 to 11). So
        // 09:07:04 and 21:07:04 both give "974", and month 3, day 5, hour 9, minute 7, second 4
        // follow the year as "35974".
        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);           // 获取年份
        int month = ca.get(Calendar.MONTH);         // 获取月份
        int day = ca.get(Calendar.DATE);            // 获取日
        int minute = ca.get(Calendar.MINUTE);       // 分
        int hour = ca.get(Calendar.HOUR);           // 小时
        int second = ca.get(Calendar.SECOND);       // 秒
        return String.format("%d%d%d%d%d%d", year, month + 1, day, hour, minute, second);
    }

    private void switchCamera() {
        //切换摄像头
        try {
            // The current camera is released before the flag flips. openCamera then builds a new
            // surface whose surfaceCreated opens the other-facing camera. The switch button is
            // hidden while recording.
            if (mCamera != null) {
                // 如果camera不为null ,释放摄像头
                mCamera.lock();
                mCamera.stopPreview();
                mCamera.release();

                mCamera = null;
            }
            isSwitchCamera = !isSwitchCamera;
            openCamera();

        } catch (Exception e) {
            if (!TextUtils.isEmpty(e.getMessage()))
                Log.e("VideoRecordActivity", e.getMessage());
        }
    }
}
