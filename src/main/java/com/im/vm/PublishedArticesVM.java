/*
 * Builds and publishes a post that holds text, images or one video. The caller first picks media
 * through checkPermission and openGallery, then calls postSingleImage, postMultipleImage or
 * postSingleVideo. Each of those starts a progress timer, uploads through updownPic or
 * updownVideo, appends the returned URLs to imageUrls and then calls publicbPost. Progress and
 * outcome are broadcast as EventBus CommonMessageEvents, while pushPostResult carries the server
 * response. Each upload-failure branch and publicbPost's two callbacks cancel the timer.
 */
package com.im.vm;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.im.api.SquareApi;
import com.im.bean.ErrorBean;
import com.im.bean.FileBean;
import com.im.bean.UpDownFileResponseBean;
import com.im.framework.base.http.BaseObserver;
import com.im.framework.base.http.BaseViewModel;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.util.ToastUtils;
import com.im.framework.wrap.AlbumVideoCall;
import com.im.framework.wrap.AlbumVideoWrap;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import livedata.LiveDataWrap;

import org.greenrobot.eventbus.EventBus;

public class PublishedArticesVM extends BaseViewModel {


    /**
     * Values of postType sent to the server. In publicbPost only POST_VIDEO changes how the map is
     * built.
     */
    public static final int POST_TXT = 0x0;
    public static final int POST_PIC = 0x1;
    public static final int POST_VIDEO = 0x2;
    private File mImageFile;
    /**
     * Receives the local paths chosen in openGallery.
     */
    public MutableLiveData<List<String>> pathsLiveData = new MutableLiveData<>();
    public MutableLiveData<ErrorBean> errorMessage = new MutableLiveData<>();
    public LiveDataWrap<String> pushPostResult = new LiveDataWrap<>();

    /**
     * Refilled on every checkPermission call. Only its size is read, to decide whether to ask for
     * permissions.
     */
    private final List<String> mPermissionList = new ArrayList<>();
    /**
     * Local copy of the latest gallery selection, replaced on each pick.
     */
    public List<String> paths = new ArrayList<>();

    /**
     * Remote URLs appended by the upload callbacks. publicbPost sends the whole list for non-video
     * posts and only its first entry for a video.
     */
    public List<String> imageUrls = new LinkedList<>();

    /**
     * Passed to requestPermissions; the activity gets the same code back with the permission
     * result.
     */
    public static final int REQUEST_CODE_PERMISSION_IMAGE = 8738;

    private final String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * Only one timer runs at a time, because startCountDownTimer cancels the old one before
     * replacing it.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Running progress value, set back to 0 each time a timer starts.
     */
    private int mProgress = 0;
    private final SquareApi mSquareApi;
    private final Random mRandom;

    public PublishedArticesVM(Application application) {
        super(application);
        mSquareApi = new SquareApi();
        mRandom = new Random();
    }

    /**
     * If any permission is missing, the request names the whole permissions array, not just the
     * missing ones. In that branch the gallery is not opened here, and the outcome goes back to
     * the activity under REQUEST_CODE_PERMISSION_IMAGE. If everything is granted, the gallery
     * opens at once.
     */
    public void checkPermission(Activity activity) {
        mPermissionList.clear();
        for (String permission : permissions) {

            //记录尚未授予的权限
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permission);

            }

        }

        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_PERMISSION_IMAGE);
        } else {
            //说明权限都已经通过，可以做你想做的事情去
            openGallery(activity);
        }

    }

    /**
     * activity must be a FragmentActivity, or the cast throws ClassCastException. A completed pick
     * replaces paths and posts the same list to pathsLiveData; cancel leaves both unchanged.
     */
    public void openGallery(Activity activity) {
        AlbumVideoWrap.openAlbum((FragmentActivity) activity, 9, new AlbumVideoCall() {
            @Override
            public void callBack(ArrayList<String> selectPaths, ArrayList<Uri> contentUris, List<LocalMedia> selectList) {
                paths.clear();
                if (paths != null) {
                    paths.addAll(selectPaths);
                }
                pathsLiveData.postValue(selectPaths);
            }

            @Override
            public void cancel() {

            }
        });


    }


    /**
     * @param postContent 文本内容
     * @param postType    发布类型  0纯文本 1图片 2视频
     * @param videoImg    只有视频才有该字段
     */
    public void publicbPost(String postContent, int postType, String videoImg) {
        // Example: with postType POST_VIDEO and imageUrls ["v1"], the map gets videoUrl v1 plus
        // videoImgUrl. With an empty list, neither key is added. Any other type, including
        // POST_TXT, sends the whole imageUrls list as picUrlList.
        HashMap<String, Object> map = new HashMap<>();
        map.put("postContent", postContent);
        map.put("postType", postType);
        if (postType == POST_VIDEO) {
            if (imageUrls != null && imageUrls.size() > 0) {
                map.put("videoUrl", imageUrls.get(0));
                map.put("videoImgUrl", videoImg);

            }
        } else {
            map.put("picUrlList", imageUrls);
        }


        // Both callbacks stop the progress timer and post an EventBus event: 2010 after success,
        // and 2009 after failure, the same code the upload-failure paths post.
        mSquareApi.publicbPost(map, new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String bean) {
                pushPostResult.postData(bean);
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                EventBus.getDefault().post(new CommonMessageEvent<>(2010, 0));
            }

            @Override
            public void onFailed(int errCode, String message) {
                pushPostResult.postError(errCode, message);
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                EventBus.getDefault().post(new CommonMessageEvent<>(2009, 0));
            }
        });

    }

    /**
     * Runs for outTime × 10 s and ticks every outTime × 0.5 s. outTime 1 gives 10000 ms and 500
     * ms; outTime 3 gives 30000 ms and 1500 ms. Each tick posts event 2011 carrying mProgress, and
     * nothing happens when the timer finishes.
     */
    public void startCountDownTimer(int outTime) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        int time = outTime;
        mProgress = 0;
        mCountDownTimer = new CountDownTimer((outTime * 10000L), (time * 500L)) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adds 0–5 per tick to a running total, so 20 ticks reach at most 100.
                mProgress += mRandom.nextInt(6);
                EventBus.getDefault().post(new CommonMessageEvent<>(2011, mProgress));
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * Uploads one image, then publishes it as POST_PIC with the text taken from bean. activtiy
     * must be an Activity, because failure handling casts it to call runOnUiThread.
     */
    public void postSingleImage(Context activtiy, FileBean bean) {
        startCountDownTimer(1);
        String path = bean.getFilePath();
        File file = new File(path);
        updownPic(file, new UploadListener() {
            @Override
            public void result(String url) {
                // A null url is the failure signal. The timer stops, a toast shows the path, event
                // 2009 is posted, and the return skips publishing.
                if (url == null) {
                    ((Activity) activtiy).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mCountDownTimer != null) {
                                mCountDownTimer.cancel();
                            }
                            ToastUtils.showCenter(activtiy, "图片上传失败:" + path);
                            EventBus.getDefault().post(new CommonMessageEvent<>(2009, 0));
                        }
                    });
                    return;
                }
                imageUrls.add(url);
                String conent = bean.getConent();
                publicbPost(conent, POST_PIC, "");

            }

            @Override
            public void result(List<String> urls) {

            }

            @Override
            public void result(String videoUrl, String imgUrl) {

            }

            @Override
            public void result(int errCode, String message) {

            }
        });
    }

    /**
     * Sends all files in one upload request. The timer scales with the file count, so 4 files give
     * a 40 s timer with a 2 s tick.
     */
    public void postMultipleImage(Context activtiy, List<FileBean> files, String conent) {
        List<File> fileList = new ArrayList<>();
        for (FileBean fileBean : files) {
            File file = new File(fileBean.getFilePath());
            fileList.add(file);
        }
        startCountDownTimer(files.size());
        updownPic(fileList, new UploadListener() {
            @Override
            public void result(String url) {

            }

            @Override
            public void result(List<String> urls) {
                if (urls == null) {
                    ((Activity) activtiy).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mCountDownTimer != null) {
                                mCountDownTimer.cancel();
                            }
                            ToastUtils.showCenter(activtiy, "图片上传失败");
                            EventBus.getDefault().post(new CommonMessageEvent<>(2009, 0));
                        }
                    });
                    return;
                }

                // URLs are appended in the order the upload callback lists them, after any entries
                // already in imageUrls.
                for (String reslutPath : urls) {
                    imageUrls.add(reslutPath);
                }
                publicbPost(conent, POST_PIC, "");

            }

            @Override
            public void result(String videoUrl, String imgUrl) {

            }
            @Override
            public void result(int errCode, String message) {
                // Routes the error to the null-list branch, so both kinds of failure share one
                // cleanup: stop the timer, show a toast and post event 2009.
                result((List<String>) null);
            }
        });
    }


    /**
     * Uploads one video. On success its URL joins imageUrls, and the returned cover image URL is
     * passed to publicbPost as videoImg.
     */
    public void postSingleVideo(Context activtiy, FileBean bean) {
        startCountDownTimer(1);
        String path = bean.getFilePath();
        File file = new File(path);
        updownVideo(file, new UploadListener() {
            @Override
            public void result(String url) {

            }

            @Override
            public void result(List<String> urls) {

            }

            @Override
            public void result(String videoUrl, String imgUrl) {
                // A null videoUrl marks failure, matching updownVideo's onFailed, which passes
                // null for both values.
                if (videoUrl == null) {
                    ((Activity) activtiy).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mCountDownTimer != null) {
                                mCountDownTimer.cancel();
                            }
                            ToastUtils.showCenter(activtiy, "视频上传失败:" + path);
                            EventBus.getDefault().post(new CommonMessageEvent<>(2009, 0));
                        }
                    });
                    return;
                }

                imageUrls.add(videoUrl);
                String conent = bean.getConent();
                publicbPost(conent, POST_VIDEO, imgUrl);

            }
            @Override
            public void result(int errCode, String message) {

            }
        });
    }

    /**
     * Each upload reports through one overload. The single image uses result(String), with null on
     * failure. An image list uses result(List) on success and result(int, String) on failure. A
     * video uses result(String, String), with a null videoUrl on failure.
     */
    public interface UploadListener {

        void result(String url);

        void result(List<String> urls);

        void result(String videoUrl, String imgUrl);

        void result(int errCode, String message);
    }

    public void updownPic(File file, UploadListener listener) {

        mSquareApi.upDownPic(file, new BaseObserver<UpDownFileResponseBean>(this) {
            @Override
            public void onSuccess(UpDownFileResponseBean bean) {
                if (bean != null) {
                    listener.result(bean.getImgUrl());
                }
            }

            @Override
            public void onFailed(int errCode, String message) {
                Log.e("上传图片失败", message);
                listener.result((String)null);
            }
        });


    }

    /**
     * Converts each response entry to its getImgUrl in order, so the list passed on is the same
     * length as the response.
     */
    public void updownPic(List<File> files, UploadListener listener) {

        mSquareApi.upDownPicList(files, new BaseObserver<List<UpDownFileResponseBean>>(this) {
            @Override
            public void onSuccess(List<UpDownFileResponseBean> bean) {
                if (bean != null) {
                    ArrayList<String> resutPsath = new ArrayList<>();
                    for (int i = 0; i < bean.size(); i++) {
                        resutPsath.add(bean.get(i).getImgUrl());
                    }
                    listener.result(resutPsath);
                }
            }

            @Override
            public void onFailed(int errCode, String message) {
                Log.e("上传图片失败", message);
                listener.result(errCode,message);
            }
        });


    }

    /**
     * Passes the video URL and its cover image URL from the one response. On failure both are
     * null, and postSingleVideo checks only videoUrl to detect it.
     */
    public void updownVideo(File file, UploadListener listener) {

        mSquareApi.upDownVideo(file, new BaseObserver<UpDownFileResponseBean>(this) {
            @Override
            public void onSuccess(UpDownFileResponseBean bean) {
                if (bean != null) {
                    listener.result(bean.getVideoUrl(), bean.getVideoImageUrl());
                }
            }

            @Override
            public void onFailed(int errCode, String message) {
                listener.result(null, null);
            }
        });


    }

}
