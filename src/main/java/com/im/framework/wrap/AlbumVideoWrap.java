/*
 * Opens the PictureSelector gallery for images, videos or both, and turns its result into plain
 * lists for an AlbumVideoCall. Each public entry point only picks a mime filter and hands off to
 * openSelectorFroPhone. That method fixes the other picker settings and bridges the selector's
 * result and cancel callbacks to the caller.
 */
package com.im.framework.wrap;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.im.framework.util.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public class AlbumVideoWrap {

    public static int Type_Image = 0;
    public static int Type_Video = 1;


    public static void openVideo(FragmentActivity fragmentActivity, int maxnum, AlbumVideoCall call){
        openSelectorFroPhone(fragmentActivity, maxnum, SelectMimeType.ofVideo(), call);
    }

    public static void openAlbum(FragmentActivity fragmentActivity, int maxnum, AlbumVideoCall call){
        openSelectorFroPhone(fragmentActivity, maxnum, SelectMimeType.ofImage(), call);
    }

    /**
     * Only Type_Image and Type_Video are handled; any other type opens nothing and never calls
     * back.
     */
    public static void openAlbumOrVideo(FragmentActivity fragmentActivity,int maxnum, int type, AlbumVideoCall call){
        if(type == Type_Image) openSelectorFroPhone(fragmentActivity, maxnum, SelectMimeType.ofImage(), call);
        else if(type == Type_Video) openSelectorFroPhone(fragmentActivity, maxnum, SelectMimeType.ofVideo(), call);
    }

    public static void openAlbumAndVideo(FragmentActivity fragmentActivity, int maxnum, AlbumVideoCall call){
        openSelectorFroPhone(fragmentActivity, maxnum, SelectMimeType.ofAll(), call);
    }

    /**
     * maxnum caps the general selection, while videos have their own fixed cap of 9. The minimum
     * is zero, so the user may confirm with nothing selected. Multiple selection is on, and the
     * grid shows three items per row.
     */
    private static void openSelectorFroPhone(FragmentActivity fragmentActivity,int maxnum,int selcetType, AlbumVideoCall call){
        PictureSelector.create(fragmentActivity)
                .openGallery(selcetType)// 全部.ofAll()、图片.ofImage()、视频.ofVideo()
                .setMaxSelectNum(maxnum)// 最大图片选择数量
                .setImageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                .setMinSelectNum(0)// 最小选择数量
                .setImageSpanCount(3)// 每行显示个数
                .setMaxVideoSelectNum(9) // 视频最大选择数量
                .setMinVideoSelectNum(0) // 视频最小选择数量
                .setSelectMaxFileSize(500L * 1024 * 1024)
                .isWithSelectVideoImage(true)// 图片视频是否一起选择

                .setSelectionMode(SelectModeConfig.MULTIPLE)// 多选 or 单选
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Both lists are built in the same order as result, so index i in the path
                        // list, the Uri list and result all refer to the same item. Paths come
                        // from getRealPath, while Uris are parsed from getPath.
                        ArrayList<String> list = new ArrayList<>();
                        ArrayList<Uri> uriList = new ArrayList<>();
                        for (int i = 0; i < result.size(); i++) {
                            LocalMedia media2 = result.get(i);
                            //文件的路径
                            list.add(media2.getRealPath());
                            uriList.add(Uri.parse(media2.getPath()));
                        }

                        // A null callback is tolerated, and the picker result is then dropped; the
                        // same holds for cancel below.
                        if(call != null) call.callBack(list, uriList,result);
                    }

                    @Override
                    public void onCancel() {
                        if(call != null) call.cancel();
                    }
                });
    }
}
