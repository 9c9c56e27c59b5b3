/*
 * Builds photo-album data from the device's MediaStore for a picker and publishes each result
 * through a LiveDataWrap field. Each public loader runs its content-resolver queries inside an
 * RxJava Observable that subscribes on the io scheduler and observes on the Android main thread.
 * It passes the subscription's Disposable to onScopeStart, then posts either the result or the
 * error message with code 0. The album builders group image and video entries by folder into
 * FloderBean lists inside a PhotoAlbumBean, keeping only videos longer than one second and at most
 * fifteen seconds. The selection-aware builder also numbers files found in a given selection and
 * appends them to mImageMap and mVideoMap.
 */
package com.im.vm;

import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.im.bean.FileBean;
import com.im.bean.FloderBean;
import com.im.bean.PhotoAlbumBean;
import com.im.bean.PostionBean;
import com.im.framework.base.http.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import livedata.LiveDataWrap;

/**
 * Each loader call starts its own subscription and posts into one of the shared fields below. The
 * synchronous helpers run on whatever thread calls them.
 */
public class MultimediaPhotoAlbumVM extends BaseViewModel {

    /**
     * Receives folder names, not full paths, as collected by getAlbumDirectory.
     */
    public LiveDataWrap<List<String>> albumDirectorys = new LiveDataWrap<>();
    /**
     * Receives every image DATA path from getAllShownImagesPath, one entry per MediaStore row.
     */
    public LiveDataWrap<List<String>> allImagesPaths = new LiveDataWrap<>();
    /**
     * Receives image paths followed by video paths from getImagesAndVideoPath, with no
     * de-duplication between the two groups.
     */
    public LiveDataWrap<List<String>> allImagesandVideoPaths = new LiveDataWrap<>();
    /**
     * Receives full folder paths from getAllImageAndVideoFoldePaths: image folders first, then
     * video folders not already listed.
     */
    public LiveDataWrap<List<String>> allImagesandVideoFloderPaths = new LiveDataWrap<>();
    public LiveDataWrap<List<String>> allImagesandVideoFloderNames = new LiveDataWrap<>();
    /**
     * Written by both getPohtoAlbumData overloads and by getPohtoAlbumDataForMix, so all three
     * album builders share this one output.
     */
    public LiveDataWrap<PhotoAlbumBean> photoAlbumBeans = new LiveDataWrap<>();


    public MultimediaPhotoAlbumVM(Application application) {
        super(application);
    }

    //given a context, returns all of the photo album names.
    public List<String> getGalleryCategories(Context context) {
        // Runs on the caller's thread. Rows come newest first by DATE_TAKEN and a name is added
        // only on its first sighting, so buckets end up ordered by their most recent photo. The
        // try-with-resources closes the cursor even if reading throws.
        List<String> categories = new ArrayList<>();

        String[] projection = {MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        String sortOrder = MediaStore.Images.Media.DATE_TAKEN + " DESC";

        try (Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, sortOrder)) {

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    String category = cursor.getString(columnIndex);
                    // List.contains compares with equals, so a repeated name, including a null
                    // bucket name, is kept only once.
                    if (!categories.contains(category)) {
                        categories.add(category);
                    }
                }
            }
        }

        return categories;
    }

    private  boolean isVideoFile(String filePath) throws IOException {
        // Reads the MIME type from the file's own container metadata rather than from MediaStore,
        // which means opening the file at filePath. The finally releases the native retriever on
        // every path out of the try.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            String mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            return mimeType.startsWith("video/");
        } catch (Exception e) {
        } finally {
            retriever.release();
        }
        return true;
    }

    private boolean isImageFile(String filePath) throws IOException {
        // Works like isVideoFile but tests the container MIME type for an "image/" prefix. The
        // file is opened and the retriever is released in the finally.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            String mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            return mimeType.startsWith("image/");
        } catch (Exception e) {
        } finally {
            retriever.release();
        }

        return true;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Log.e("MultimediaPhotoAlbumVM", "onCleared");
    }

    //获取到所有的相册目录（去重）
    public void getAlbumDirectory(Activity activity) {
        // Collects the parent-folder name of every image on the io thread and delivers the list on
        // the main thread. Names rather than paths are compared, so "/sdcard/DCIM/Camera/a.jpg"
        // and "/sdcard/Download/Camera/b.jpg" both yield "Camera" and it appears once. No sort
        // order is passed, so list order follows the provider's default row order.
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) {
                List<String> datas = new ArrayList<>();
                Cursor cursor = null;
                try {
                    String[] projection = {MediaStore.Images.Media.DATA};
                    cursor = activity.getContentResolver().query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            projection,
                            null,
                            null,
                            null
                    );
                    if (cursor != null) {
                        // The column index is the same for every row, so it is looked up once
                        // before the loop.
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        while (cursor.moveToNext()) {
                            String path = cursor.getString(columnIndex);
                            File file = new File(path);
                            // For a DATA path such as "/sdcard/DCIM/Camera/a.jpg" the parent is
                            // "/sdcard/DCIM/Camera", whose getName is "Camera".
                            File parentFile = file.getParentFile();
                            //过滤掉重复的文件夹名称
                            if (!datas.contains(parentFile.getName())) {
                                datas.add(parentFile.getName());
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure in the query or the loop reaches the observer's onError, which
                    // posts the message to albumDirectorys with code 0.
                    emitter.onError(e);
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }
                }
                // The whole list is emitted as one item followed by completion, so onNext fires
                // once per call.
                emitter.onNext(datas);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // onScopeStart receives the Disposable as soon as the subscription starts,
                        // before any data is produced.
                        onScopeStart(d);
                        Log.e("MultimediaPhotoAlbumVM", "onSubscribe");
                    }

                    @Override
                    public void onNext(@NonNull List<String> datas) {
                        Log.e("MultimediaPhotoAlbumVM", "onNext");
                        albumDirectorys.postData(datas);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("MultimediaPhotoAlbumVM", "onError");
                        // getMessage can be null for some exceptions, so the posted message may be
                        // null alongside code 0.
                        albumDirectorys.postError(0,e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MultimediaPhotoAlbumVM", "onComplete");
                    }
                });

    }

    //获取所有图片的path(这里不去重)
    public void getAllShownImagesPath(Context context) {
        // Loads every image DATA path on the io thread, keeping one entry per row with no
        // de-duplication, and posts the list to allImagesPaths.
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                List<String> datas = new ArrayList<>();
                Cursor cursor = null;
                try {
                    // 选择类型
                    Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    // 选择的列
                    String[] projections = {MediaStore.Images.Media.DATA};
                    cursor = context.getContentResolver().query(images, projections, null, null, null);
                    // No null check precedes this call, so if the resolver returns a null cursor
                    // the call throws and the catch turns that into onError rather than an empty
                    // list.
                    int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(index);
                        datas.add(path);
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                } finally {
                    // Closing in finally releases the cursor whether or not reading the rows
                    // failed.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }
                }
                emitter.onNext(datas);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        onScopeStart(d);
                    }

                    @Override
                    public void onNext(List<String> data) {
                        allImagesPaths.postData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        allImagesPaths.postError(0,e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //仅仅获取所有的图片的path
    private List<String> getAllImagePaths(Context context) {
        // Synchronous; the album builders call it from inside their io-thread Observable bodies.
        return getAllPaths(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    //仅仅获取所有的视频的path
    private List<String> getAllVideoPaths(Context context) {
        return getAllPaths(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    }

    public List<String> getAllPaths(@NonNull Context context, Uri uri) {
        // Returns the DATA path of every row at uri in provider order. A null projection fetches
        // all columns. The column name comes from MediaStore.Images.Media.DATA, which is the
        // shared MediaColumns.DATA and is therefore also valid for the video uri.
        List<String> imagePaths = new ArrayList<>();

        Cursor cursor = context.getContentResolver().query(
                uri,
                null,
                null,
                null,
                null
        );

        if (cursor != null) {
            // getColumnIndexOrThrow throws IllegalArgumentException if the rows lack a data
            // column; the callers' catch blocks then route it to onError.
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

            while (cursor.moveToNext()) {
                String imagePath = cursor.getString(columnIndex);
                imagePaths.add(imagePath);
            }

            cursor.close();
        }

        return imagePaths;
    }

    //仅仅获取所有的图片和视频的path
    public void getImagesAndVideoPath(Context context) {
        // Concatenates all image paths and then all video paths on the io thread. The two queries
        // run one after the other, and a path present in both results would be listed twice.
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) {
                List<String> datas = new ArrayList<>();
                try {
                    datas.addAll(getAllImagePaths(context));
                    datas.addAll(getAllVideoPaths(context));
                } catch (Exception e) {
                    emitter.onError(e);
                }
                emitter.onNext(datas);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        onScopeStart(d);
                    }

                    @Override
                    public void onNext(List<String> data) {
                        allImagesandVideoPaths.postData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        allImagesandVideoPaths.postError(0, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取所有文件夹的路径(图片)
    public List<String> getAllImageFolders(Context context) {
        return getAllFolders(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    //获取所有文件夹的路径(视频)
    public List<String> getAllVideoFolders(Context context) {
        return getAllFolders(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    }

    private static List<String> getAllFolders(@NonNull Context context, Uri mediaUri) {
        // Returns the distinct parent directories of every row at mediaUri, as full paths, in
        // order of first appearance. For example, "/sdcard/DCIM/Camera/a.jpg" and
        // "/sdcard/DCIM/Camera/b.mp4" both give "/sdcard/DCIM/Camera" once. Unlike
        // getAlbumDirectory, folders sharing a name in different places stay separate.
        List<String> folderPaths = new ArrayList<>();

        // Query the MediaStore for all media at the given uri
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(
                mediaUri,
                projection,
                null,
                null,
                null)) {
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    String imagePath = cursor.getString(columnIndex);
                    // Rows without a data path are skipped, so File is never built from null.
                    if (imagePath != null) {
                        String folderPath = new File(imagePath).getParent();
                        if (!folderPaths.contains(folderPath)) {
                            folderPaths.add(folderPath);
                        }
                    }
                }
            }
        }
        return folderPaths;
    }

    public void getAllImageAndVideoFoldePaths(Context context) {
        // Merges image and video folders on the io thread. Image folders keep their order, and
        // each video folder is appended only if not already present. With images in A and B and
        // videos in B and C, the result is [A, B, C].
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) {
                List<String> datas = new ArrayList<>();
                try {
                    datas.addAll(getAllImageFolders(context));
                    List<String> videoFolders = getAllVideoFolders(context);
                    for (String item : videoFolders) {
                        if (!datas.contains(item)) {
                            datas.add(item);
                        }
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
                emitter.onNext(datas);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        onScopeStart(d);
                    }

                    @Override
                    public void onNext(@NonNull List<String> data) {
                        allImagesandVideoFloderPaths.postData(data);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        allImagesandVideoFloderPaths.postError(0, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public long getVideoDuration(String videoPath) throws IOException {
        // Opens the file to read its duration, which the metadata holds as a string of
        // milliseconds. If the file cannot be opened or the key is missing, the exception is
        // caught and 0 is returned. The album builders' over-one-second test then excludes that
        // file.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        long duration = 0;
        try {
            retriever.setDataSource(videoPath);
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = Long.parseLong(durationStr);  // 时间以毫秒为单位
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            retriever.release();
        }
        return duration;
    }

    public String convertMillisToHMS(long millis) {
        // Splits the total into whole hours, minutes and seconds by subtracting each unit in turn;
        // leftover milliseconds are dropped. For example, 75000 gives 0 h, 1 min, 15 s and
        // "01:15", while 3723000 gives "01:02:03". Hours appear only when non-zero.
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        millis -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        millis -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        if (hours ==0){
            return String.format("%02d:%02d", minutes, seconds);
        }else {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }
    }

    private static String getFileNameWithoutExtension(String path) {
        // lastIndexOf returns -1 when there is no '/', so adding 1 keeps the whole string. The dot
        // is searched only inside the name, so "/sdcard/my.dir/file" gives "file", and a name
        // starting with a dot such as ".nomedia" gives an empty string.
        String name = path.substring(path.lastIndexOf("/") + 1);
        int dot = name.lastIndexOf(".");
        return dot >= 0 ? name.substring(0, dot) : name;
    }


    public void getPohtoAlbumData(Context context) {
        // Builds the album tree on the io thread from path lists. One pass over image folders
        // creates a FloderBean per folder. A pass over video folders then either creates a
        // video-only bean or merges videos into the image bean with the same path. Each folder
        // rescans the full image or video list and every candidate video is opened to read its
        // duration, so cost grows with folders times files.
        Observable.create(new ObservableOnSubscribe<PhotoAlbumBean>() {
            @Override
            public void subscribe(ObservableEmitter<PhotoAlbumBean> emitter) {
                PhotoAlbumBean photoAlbumBean = new PhotoAlbumBean();
                List<String> floderNameList = new ArrayList<>();
                List<String> floderPathList = new ArrayList<>();
                List<FloderBean> mixFloders = new ArrayList<>();

                try {
                    // All image and video paths are loaded once up front and reused for every
                    // folder below.
                    List<String> allImages = getAllImagePaths(context);
                    List<String> allVideos = getAllVideoPaths(context);

                    // 图片数据
                    List<String> imageFolders = getAllImageFolders(context);
                    for (String folder : imageFolders) {
                        FloderBean floderBean = new FloderBean();
                        List<FileBean> fileBeans = new ArrayList<>();
                        for (String item : allImages) {
                            // Appending "/" keeps folder "/sdcard/Cam" from matching
                            // "/sdcard/Camera/x.jpg", since "/sdcard/Cam/" is not a substring of
                            // it.
                            if (item.contains(folder + "/")) {
                                FileBean fileBean = new FileBean();
                                fileBean.setType(0);
                                // The file name loses its extension: it is the text after the
                                // last "/" up to the last "." of the name, if any. For example,
                                // "/sdcard/DCIM/Camera/a.b.jpg" gives "a.b".
                                String fileName = getFileNameWithoutExtension(item);
                                fileBean.setFileName(fileName);
                                fileBean.setFilePath(item);
                                fileBeans.add(fileBean);
                            }
                        }
                        // The folder name is the text after the last '/': "/sdcard/DCIM/Camera"
                        // gives "Camera".
                        String floderName = folder.substring(folder.lastIndexOf("/") + 1, folder.length());
                        floderBean.setFloderName(floderName);
                        floderBean.setFloderPath(folder);
                        // setFiles receives a new ArrayList copy while setImageFiles receives
                        // fileBeans itself, so the two lists handed over are distinct objects
                        // holding the same entries.
                        floderBean.setFiles(new ArrayList<>(fileBeans));
                        floderBean.setImageFiles(fileBeans);
                        // The count starts at the number of images; the merge branch below raises
                        // it by one per accepted video.
                        floderBean.setFileSize(fileBeans.size());
                        // TODO 这里需要特殊处理，只要相册名字叫做VideoRecorder就放到第一位
                        if (floderName.equals("VideoRecorder")) {
                            mixFloders.add(0, floderBean);
                        } else {
                            mixFloders.add(floderBean);
                        }
                        floderNameList.add(floderName);
                        // floderPathList records every folder path that already has a bean. The
                        // video pass uses it to choose between creating a bean and merging into
                        // one.
                        floderPathList.add(folder);
                    }

                    //视频
                    List<String> videoFolders = getAllVideoFolders(context);
                    for (String folder : videoFolders) {
                        // A video folder with no images gets a new bean that holds only videos.
                        if (!floderPathList.contains(folder)) {
                            FloderBean floderBean = new FloderBean();
                            List<FileBean> fileBeans = new ArrayList<>();
                            for (String item : allVideos) {
                                if (item.contains(folder)) {
                                    FileBean fileBean = new FileBean();
                                    fileBean.setType(1);
                                    String fileName = item.substring(item.lastIndexOf("/") + 1, item.lastIndexOf("."));
                                    // Duration is read before the window check, so even videos
                                    // that are filtered out get opened.
                                    long duration = getVideoDuration(item);
                                    String timeTxT = convertMillisToHMS(duration);
                                    fileBean.setTime(duration);
                                    fileBean.setTimeTxT(timeTxT);

                                    fileBean.setFileName(fileName);
                                    fileBean.setFilePath(item);
                                    // Keeps videos with 1000 < duration ≤ 15000 ms: a 15000 ms
                                    // clip stays, while a 1000 ms clip and a 0 from a failed read
                                    // are dropped.
                                    if (duration <= 15 * 1000 && duration > 1 * 1000) {
                                        fileBeans.add(fileBean);
                                    }
                                }
                            }
                            String floderName = folder.substring(folder.lastIndexOf("/") + 1, folder.length());
                            floderBean.setFloderName(floderName);
                            // Both setFiles and setVideosFiles receive the same fileBeans list
                            // object here.
                            floderBean.setFiles(fileBeans);
                            floderBean.setVideosFiles(fileBeans);
                            floderBean.setFileSize(fileBeans.size());
                            // TODO 这里需要特殊处理，只要相册名字叫做VideoRecorder就放到第一位
                            if (floderName.equals("VideoRecorder")) {
                                mixFloders.add(0, floderBean);
                            } else {
                                mixFloders.add(floderBean);
                            }
                            floderNameList.add(floderName);
                            floderPathList.add(folder);
                        } else {
                            // Merging: the bean built for this same path in the image pass gets
                            // each accepted video appended to both its videosFiles and files
                            // lists, with fileSize raised to match.
                            for (FloderBean item : mixFloders) {
                                if (folder.equals(item.getFloderPath())) {
                                    for (String videoItem : allVideos) {
                                        if (videoItem.contains(folder)) {
                                            FileBean fileBean = new FileBean();
                                            fileBean.setType(1);
                                            String fileName = videoItem.substring(videoItem.lastIndexOf("/") + 1, videoItem.lastIndexOf("."));
                                            long duration = getVideoDuration(videoItem);
                                            String timeTxT = convertMillisToHMS(duration);
                                            fileBean.setTime(duration);
                                            fileBean.setTimeTxT(timeTxT);
                                            fileBean.setFileName(fileName);
                                            //这里可能为空,重新赋值
                                            if (item.getVideosFiles() == null) {
                                                item.setVideosFiles(new ArrayList<>());
                                            }
                                            if (duration <= 15 * 1000 && duration > 1 * 1000) {
                                                item.getVideosFiles().add(fileBean);
                                                fileBean.setFilePath(videoItem);
                                                item.getFiles().add(fileBean);
                                                item.setFileSize(item.getFileSize() + 1);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    photoAlbumBean.setFloderBeanList(mixFloders);
                    // floderNameList keeps discovery order, while mixFloders may have a
                    // VideoRecorder folder moved to the front. Their indexes therefore match only
                    // when no such move happened.
                    photoAlbumBean.setFloderNameList(floderNameList);
                } catch (Exception e) {
                    emitter.onError(e);
                }
                emitter.onNext(photoAlbumBean);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PhotoAlbumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        onScopeStart(d);
                    }

                    @Override
                    public void onNext(PhotoAlbumBean data) {
                        photoAlbumBeans.postData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        photoAlbumBeans.postError(0, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void getPohtoAlbumDataForMix(Context context) {
        // Builds an album tree from MediaStore columns alone, without opening files. It runs one
        // image query and one video query, each newest first by DATE_ADDED, and groups rows by
        // BUCKET_DISPLAY_NAME in a LinkedHashMap that keeps first-seen order. Images are read
        // first, so buckets holding images come before video-only buckets. Observable.create
        // routes an exception thrown inside this lambda to onError, which posts its message.
        Observable.<PhotoAlbumBean>create(emitter -> {
            PhotoAlbumBean photoAlbumBean = new PhotoAlbumBean();
            Map<String, FloderBean> folderMap = new LinkedHashMap<>();

            // Images
            Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] imageProjection = {
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME
            };
            Cursor imageCursor = context.getContentResolver().query(imageUri, imageProjection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (imageCursor != null) {
                while (imageCursor.moveToNext()) {
                    // Columns are read by position, matching the projection order _ID,
                    // DISPLAY_NAME, BUCKET_DISPLAY_NAME; reordering the projection means updating
                    // these indexes.
                    long imageId = imageCursor.getLong(0);
                    String imageName = imageCursor.getString(1);
                    String bucketName = imageCursor.getString(2);
                    // File paths here are content URIs made from the base uri plus the row id, not
                    // file-system paths.
                    Uri contentUri = ContentUris.withAppendedId(imageUri, imageId);

                    FileBean fileBean = new FileBean();
                    fileBean.setType(0);
                    // DISPLAY_NAME keeps the extension, unlike the path-based builders, which
                    // strip it.
                    fileBean.setFileName(imageName);
                    fileBean.setFilePath(contentUri.toString());

                    // Buckets are keyed by display name only, so two folders with the same bucket
                    // name in different locations merge into one bean.
                    FloderBean floderBean = folderMap.get(bucketName);
                    if (floderBean == null) {
                        floderBean = new FloderBean();
                        floderBean.setFloderName(bucketName);
                        floderBean.setFiles(new ArrayList<>());
                        // A bean created by the image loop gets no videos list; the video loop
                        // creates it when needed.
                        floderBean.setImageFiles(new ArrayList<>());
                        folderMap.put(bucketName, floderBean);
                    }
                    floderBean.getFiles().add(fileBean);
                    floderBean.getImageFiles().add(fileBean);
                    // fileSize counts images and accepted videos together.
                    floderBean.setFileSize(floderBean.getFileSize() + 1);
                }
                imageCursor.close();
            }

            // Videos
            Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] videoProjection = {
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.DURATION
            };
            Cursor videoCursor = context.getContentResolver().query(videoUri, videoProjection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
            if (videoCursor != null) {
                while (videoCursor.moveToNext()) {
                    long videoId = videoCursor.getLong(0);
                    String videoName = videoCursor.getString(1);
                    String bucketName = videoCursor.getString(2);
                    // Duration comes from the provider's DURATION column in milliseconds rather
                    // than from reading the file.
                    long duration = videoCursor.getLong(3);
                    Uri contentUri = ContentUris.withAppendedId(videoUri, videoId);

                    // Uses the same window as the path-based builders, 1000 < duration ≤ 15000;
                    // for example, 12500 ms is kept and shown as "00:12".
                    if (duration > 1000 && duration <= 15000) {
                        FileBean fileBean = new FileBean();
                        fileBean.setType(1);
                        fileBean.setFileName(videoName);
                        fileBean.setFilePath(contentUri.toString());
                        fileBean.setTime(duration);
                        fileBean.setTimeTxT(convertMillisToHMS(duration));

                        FloderBean floderBean = folderMap.get(bucketName);
                        if (floderBean == null) {
                            floderBean = new FloderBean();
                            floderBean.setFloderName(bucketName);
                            floderBean.setFiles(new ArrayList<>());
                            floderBean.setVideosFiles(new ArrayList<>());
                            folderMap.put(bucketName, floderBean);
                        }
                        // Needed for buckets first created by the image loop above, which have no
                        // videos list.
                        if (floderBean.getVideosFiles() == null) {
                            floderBean.setVideosFiles(new ArrayList<>());
                        }
                        floderBean.getFiles().add(fileBean);
                        floderBean.getVideosFiles().add(fileBean);
                        floderBean.setFileSize(floderBean.getFileSize() + 1);
                    }
                }
                videoCursor.close();
            }

            // Values and keys come from the same map in the same insertion order, so here beans
            // and names line up index for index.
            photoAlbumBean.setFloderBeanList(new ArrayList<>(folderMap.values()));
            photoAlbumBean.setFloderNameList(new ArrayList<>(folderMap.keySet()));
            emitter.onNext(photoAlbumBean);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PhotoAlbumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        onScopeStart(d);
                    }

                    @Override
                    public void onNext(PhotoAlbumBean data) {
                        photoAlbumBeans.postData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        photoAlbumBeans.postError(0, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    // 保存已选中的图片和视频
    public ArrayList<FileBean> mImageMap = new ArrayList<>();
    /**
     * mImageMap and mVideoMap are lists filled by the selection-aware getPohtoAlbumData in the
     * order matches are found. Each entry's selected number is its 1-based position at insertion.
     * The methods shown never clear them, so a second call keeps numbering from their current
     * sizes.
     */
    public ArrayList<FileBean> mVideoMap = new ArrayList<>();


    public void getPohtoAlbumData(Context context, ArrayList<FileBean> selectedFileBean) {
        // Same build as the one-argument overload, plus selection marking. Each built FileBean
        // that selectedFileBean contains, as judged by List.contains and FileBean's equals, gets a
        // PostionBean key and a selected number and is appended to mImageMap or mVideoMap. Numbers
        // follow scan order, folder by folder and file by file, not the order of selectedFileBean.
        Observable.create(new ObservableOnSubscribe<PhotoAlbumBean>() {
            @Override
            public void subscribe(ObservableEmitter<PhotoAlbumBean> emitter) {
                PhotoAlbumBean photoAlbumBean = new PhotoAlbumBean();
                List<String> floderNameList = new ArrayList<>();
                List<String> floderPathList = new ArrayList<>();
                List<FloderBean> mixFloders = new ArrayList<>();

                try {
                    List<String> allImages = getAllImagePaths(context);
                    List<String> allVideos = getAllVideoPaths(context);

                    // 图片数据
                    List<String> imageFolders = getAllImageFolders(context);
                    for (String folder : imageFolders) {
                        FloderBean floderBean = new FloderBean();
                        List<FileBean> fileBeans = new ArrayList<>();
                        for (String item : allImages) {
                            if (item.contains(folder)) {
                                FileBean fileBean = new FileBean();
                                fileBean.setType(0);
                                String fileName = item.substring(item.lastIndexOf("/") + 1, item.lastIndexOf("."));
                                fileBean.setFileName(fileName);
                                fileBean.setFilePath(item);
                                fileBeans.add(fileBean);

                                // type was just set to 0, so the else branch runs: with two images
                                // already in mImageMap, this match gets number 3 and
                                // PostionBean(0, 3).
                                if (selectedFileBean.contains(fileBean)) {
                                    if (fileBean.getType() == 1) {
                                        PostionBean postionBean = new PostionBean(fileBean.getType(), mVideoMap.size() + 1);
                                        fileBean.setSelectedNum(mVideoMap.size() + 1);
                                        fileBean.setKey(postionBean);
                                        mVideoMap.add(fileBean);
                                    } else {
                                        PostionBean postionBean = new PostionBean(fileBean.getType(), mImageMap.size() + 1);
                                        fileBean.setSelectedNum(mImageMap.size() + 1);
                                        fileBean.setKey(postionBean);
                                        mImageMap.add(fileBean);
                                    }
                                }
                            }
                        }
                        String floderName = folder.substring(folder.lastIndexOf("/") + 1, folder.length());
                        floderBean.setFloderName(floderName);
                        floderBean.setFloderPath(folder);
                        floderBean.setFiles(new ArrayList<>(fileBeans));
                        floderBean.setImageFiles(fileBeans);
                        floderBean.setFileSize(fileBeans.size());
                        // TODO 这里需要特殊处理，只要相册名字叫做VideoRecorder就放到第一位
                        if (floderName.equals("VideoRecorder")) {
                            mixFloders.add(0, floderBean);
                        } else {
                            mixFloders.add(floderBean);
                        }
                        floderNameList.add(floderName);
                        floderPathList.add(folder);
                    }

                    //视频
                    List<String> videoFolders = getAllVideoFolders(context);
                    for (String folder : videoFolders) {
                        if (!floderPathList.contains(folder)) {
                            FloderBean floderBean = new FloderBean();
                            List<FileBean> fileBeans = new ArrayList<>();
                            for (String item : allVideos) {
                                if (item.contains(folder)) {
                                    FileBean fileBean = new FileBean();
                                    fileBean.setType(1);
                                    String fileName = item.substring(item.lastIndexOf("/") + 1, item.lastIndexOf("."));
                                    long duration = getVideoDuration(item);
                                    String timeTxT = convertMillisToHMS(duration);
                                    fileBean.setTime(duration);
                                    fileBean.setTimeTxT(timeTxT);

                                    fileBean.setFileName(fileName);
                                    fileBean.setFilePath(item);
                                    if (duration <= 15 * 1000 && duration > 1 * 1000) {
                                        fileBeans.add(fileBean);
                                    }
                                    // Only videos inside the kept window can be marked, so a
                                    // selected clip outside one to fifteen seconds is neither
                                    // listed nor numbered.
                                    if (duration <= 15 * 1000 && duration > 1 * 1000 && selectedFileBean.contains(fileBean)) {
                                        if (fileBean.getType() == 1) {
                                            PostionBean postionBean = new PostionBean(fileBean.getType(), mVideoMap.size() + 1);
                                            fileBean.setSelectedNum(mVideoMap.size() + 1);
                                            fileBean.setKey(postionBean);
                                            mVideoMap.add(fileBean);
                                        } else {
                                            PostionBean postionBean = new PostionBean(fileBean.getType(), mImageMap.size() + 1);
                                            fileBean.setSelectedNum(mImageMap.size() + 1);
                                            fileBean.setKey(postionBean);
                                            mImageMap.add(fileBean);
                                        }
                                    }
                                }
                            }
                            String floderName = folder.substring(folder.lastIndexOf("/") + 1, folder.length());
                            floderBean.setFloderName(floderName);
                            floderBean.setFiles(fileBeans);
                            floderBean.setVideosFiles(fileBeans);
                            floderBean.setFileSize(fileBeans.size());
                            // TODO 这里需要特殊处理，只要相册名字叫做VideoRecorder就放到第一位
                            if (floderName.equals("VideoRecorder")) {
                                mixFloders.add(0, floderBean);
                            } else {
                                mixFloders.add(floderBean);
                            }
                            floderNameList.add(floderName);
                            floderPathList.add(folder);
                        } else {
                            for (FloderBean item : mixFloders) {
                                if (folder.equals(item.getFloderPath())) {
                                    for (String videoItem : allVideos) {
                                        if (videoItem.contains(folder)) {
                                            FileBean fileBean = new FileBean();
                                            fileBean.setType(1);
                                            String fileName = videoItem.substring(videoItem.lastIndexOf("/") + 1, videoItem.lastIndexOf("."));
                                            long duration = getVideoDuration(videoItem);
                                            String timeTxT = convertMillisToHMS(duration);
                                            fileBean.setTime(duration);
                                            fileBean.setTimeTxT(timeTxT);
                                            fileBean.setFileName(fileName);
                                            //这里可能为空,重新赋值
                                            if (item.getVideosFiles() == null) {
                                                item.setVideosFiles(new ArrayList<>());
                                            }
                                            if (duration <= 15 * 1000 && duration > 1 * 1000) {
                                                item.getVideosFiles().add(fileBean);
                                                fileBean.setFilePath(videoItem);
                                                item.getFiles().add(fileBean);
                                                item.setFileSize(item.getFileSize() + 1);
                                                // The selection check on the merge path runs after
                                                // the video has been added to the existing folder's
                                                // lists.
                                                if (selectedFileBean.contains(fileBean)) {
                                                    if (fileBean.getType() == 1) {
                                                        PostionBean postionBean = new PostionBean(fileBean.getType(), mVideoMap.size() + 1);
                                                        fileBean.setSelectedNum(mVideoMap.size() + 1);
                                                        fileBean.setKey(postionBean);
                                                        mVideoMap.add(fileBean);
                                                    } else {
                                                        PostionBean postionBean = new PostionBean(fileBean.getType(), mImageMap.size() + 1);
                                                        fileBean.setSelectedNum(mImageMap.size() + 1);
                                                        fileBean.setKey(postionBean);
                                                        mImageMap.add(fileBean);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    photoAlbumBean.setFloderBeanList(mixFloders);
                    photoAlbumBean.setFloderNameList(floderNameList);
                } catch (Exception e) {
                    emitter.onError(e);
                }
                emitter.onNext(photoAlbumBean);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PhotoAlbumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        onScopeStart(d);
                    }

                    @Override
                    public void onNext(PhotoAlbumBean data) {
                        photoAlbumBeans.postData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        photoAlbumBeans.postError(0, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
