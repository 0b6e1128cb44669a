/*
 * parseNetworkResponse does the whole download in the library's parse step, so the File result
 * reaches onResponse only after every byte has been written.
 */
package com.belvifen.kqjr.http.basecallback;

import android.content.Context;

import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

/**
 * Writes the response body to dir/fileName and answers onResponse with that file.
 */
public abstract class BaseDownLoadCallBack extends Callback<File> {

    private final String dir;
    private final String fileName;

    public BaseDownLoadCallBack(Context context, String dir, String fileName) {
        this.dir = dir;
        this.fileName = fileName;
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws Exception {
        File file = new File(dir, fileName);
        // mkdirs makes any missing folders; its result is ignored, so a folder that can't be made
        // shows up as a failure when FileOutputStream opens the file.
        file.getParentFile().mkdirs();
        InputStream in = response.body().byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, and each pass writes only the n bytes just
            // read, so a short last chunk isn't padded.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            // finally closes the file even when a read or write throws, and the exception still
            // propagates out of this method.
            out.close();
        }
        return file;
    }
}
