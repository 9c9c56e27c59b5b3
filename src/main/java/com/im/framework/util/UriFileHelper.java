/*
 * Copies the content behind a Uri into a file directly in the app's cache directory and returns
 * that file. The name comes from the provider's display name or the Uri's last path segment. A
 * name that would escape the cache directory raises an IOException instead of writing.
 */
package com.im.framework.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UriFileHelper {

    /**
     * 将Uri指向的文件复制到应用私有缓存目录，并返回File对象
     */
    public static File copyUriToCacheFile(Context context, Uri uri) throws IOException {
        // getFileName can return null when the provider gives no name and the Uri has no path
        // segments; a timestamp-based name replaces it.
        String fileName = getFileName(context, uri);
        if (fileName == null) {
            fileName = "temp_file_" + System.currentTimeMillis();
        }

        File cacheDir = context.getCacheDir();
        File cacheFile = new File(cacheDir, fileName);
        // The canonical check rejects names that resolve outside the cache directory; for example
        // "../x" would land in its parent, so it throws instead.
        if (!cacheFile.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
            throw new IOException("Invalid file name: " + fileName);
        }

        // An existing cache file with the same name is overwritten, and read or write failures
        // propagate to the caller after both streams are closed.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(cacheFile)) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }

        return cacheFile;
    }

    /**
     * 获取Uri对应的文件名
     */
    public static String getFileName(Context context, Uri uri) {
        String result = null;
        // Only content Uris are queried, taking the display name from the first row; any other
        // scheme, a missing column or an empty cursor falls back to the last path segment, which
        // may itself be null.
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) {
                        result = cursor.getString(index);
                    }
                }
            }
        }
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }

}
