/*
 * Streams an HTTP response body into a named file under a directory and reports integer percentage
 * progress, completion or error through DownloadListener2. download enqueues an OkHttp request on
 * the shared client and copies the body on OkHttp's callback thread. writeResponseBody performs
 * the same copy, on the caller's thread, for a body the caller already holds. Both methods create
 * the directory when it is missing and overwrite any existing file with that name. Listener
 * methods run on whichever thread performs the copy.
 */
package com.daldero.chat.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileDownloader {
    private static FileDownloader instance;
    /**
     * One client is reused for every download, so connection and thread pools are shared.
     */
    private final OkHttpClient client = new OkHttpClient();
    public interface DownloadListener2 {
        void onProgress(int progress);
        void onError(Exception e);
        void onComplete(File file);
    }

    /**
     * The instance is created lazily with no synchronisation.
     */
    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }





    public void download(String url, final String dir, final String fileName, final DownloadListener2 listener) {
        Request request = new Request.Builder()
                .url(url)
                .build();
        // enqueue returns at once; every listener call happens later on an OkHttp worker thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //下载失败
                listener.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[4096];
                int len = 0;
                FileOutputStream fos = null;
                File directory = new File(dir);
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                File file = new File(directory, fileName);
                try {
                    // A non-2xx status is turned into an IOException so that it reaches the catch
                    // below and onError. The directory may already exist at this point, but the
                    // file has not been opened.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("Unexpected response code " + response.code());
                    }
                    is = response.body().byteStream();
                    // contentLength is -1 when the size is unknown. Each progress value then comes
                    // out negative: 4096 / -1 * 100 = -409600.
                    final long total = response.body().contentLength();
                    long sum = 0;

                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Example: with total 10000 and sum 4096, (int)(0.4096 * 100) gives 40,
                        // because the cast truncates toward zero.
                        int progress = (int) (sum * 1.0f / total * 100);
                        //下载中
                        listener.onProgress(progress);
                    }
                    // The flush happens before onComplete so that the written bytes reach the
                    // stream before the listener sees the file.
                    fos.flush();
                    //下载完成
                    listener.onComplete(file);
                } catch (Exception e) {
                    DebugLog.logInfo("tag-- 下载失败："+e.getMessage());
                    // Exceptions thrown by the listener's own onProgress or onComplete also land
                    // here, so onError can follow an onComplete.
                    listener.onError(e);
                } finally {
                    // Close failures are ignored here, whereas writeResponseBody reports them.
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        });
    }


    public void writeResponseBody(ResponseBody body,String dir,String fileName,DownloadListener2 downloadListener2) {
        // A null body returns without calling any listener method.
        if (body == null) return ;
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        File directory = new File(dir);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        File file = new File(directory, fileName);
        try {
            is = body.byteStream();
            final long total = body.contentLength();
            long sum = 0;

            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                int progress = (int) (sum * 1.0f / total * 100);
                //下载中
                downloadListener2.onProgress(progress);
            }
            fos.flush();
            //下载完成
            downloadListener2.onComplete(file);
        } catch (Exception e) {
            //下载失败
            downloadListener2.onError(e);
        } finally {
            try {
                if (is != null)
                    is.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                // A close failure calls onError even after onComplete has already run, so the
                // listener may receive both.
                downloadListener2.onError(e);
            }
        }
    }
}
