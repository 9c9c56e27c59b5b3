/*
 * Receives a picker result as parallel path and Uri lists plus the raw selection, or a cancel.
 */
package com.im.framework.wrap;

import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public interface AlbumVideoCall {
    void callBack(ArrayList<String> strings, ArrayList<Uri> list,List<LocalMedia>result);
    void cancel();
}
