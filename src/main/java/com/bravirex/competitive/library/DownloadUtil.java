/*
 * Runs each download on a pooled daemon thread: a fresh Retrofit for the caller's base URL fetches
 * the relative URL, the body is wrapped in a counting stream that FileUtil copies to the target
 * path, and the outcome goes to the listener through Delivery. Progress, finish and failure reach
 * the listener either on the main looper or on the download thread, as InputParameter says. On
 * failure any partially written file is deleted before onFailed is called.
 */
package com.bravirex.competitive.library;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Downloads one file per call with DownloadService and writes it with FileUtil. The request and the
 * copy run on a background thread, because a @Streaming body is read while the file is written.
 * It has its own Retrofit per call: RetrofitClients keeps the API host whatever URL it is given.
 */
public final class DownloadUtil {
    /**
     * Created on first getInstance; the synchronized accessor keeps two threads from creating two
     * instances.
     */
    private static DownloadUtil instance;

    /**
     * Shared by every per-call Retrofit; 60 seconds bounds the wait for the next bytes of a body,
     * not the whole file.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    /**
     * Cached pool, so concurrent downloads each get a thread and idle threads are reused; daemon
     * threads do not keep the JVM from exiting.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "file-download");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadUtil() {
    }

    public static synchronized DownloadUtil getInstance() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    /**
     * Returns at once, and listener calls follow later. Concurrent calls run in parallel with no
     * check for a shared target path.
     */
    public void downloadFile(InputParameter parameter, DownloadListener listener) {
        executor.execute(() -> download(parameter, new Delivery(listener, parameter.isCallbackOnUiThread())));
    }

    private void download(InputParameter parameter, Delivery delivery) {
        File file = new File(parameter.getLocalFilePath());
        ResponseBody body = null;
        try {
            // A new Retrofit per call lets the base URL differ each time while reusing the shared
            // OkHttpClient.
            DownloadService service = new Retrofit.Builder()
                    .baseUrl(baseUrlOf(parameter))
                    .client(client)
                    .build()
                    .create(DownloadService.class);
            Response<ResponseBody> response = service.downloadWithDynamicUrl(parameter.getRelativeUrl()).execute();
            body = response.body();
            // On an HTTP error the error body is closed and the listener gets, for example,
            // "Download failed: HTTP 404"; nothing has been written at this point.
            if (!response.isSuccessful() || body == null) {
                if (response.errorBody() != null) {
                    response.errorBody().close();
                }
                delivery.failed("Download failed: HTTP " + response.code());
                return;
            }
            // contentLength is -1 when the server sends no length, and CountingInputStream then
            // reports byte counts instead of percentages.
            CountingInputStream counting = new CountingInputStream(body.byteStream(), body.contentLength(), delivery);
            File written = FileUtil.writeFile(file.getPath(), counting);
            // FileUtil answers null when the copy fails; a failed read keeps its own message.
            if (counting.error != null) {
                throw counting.error;
            }
            // With a known length, a short copy fails: 1000 bytes announced but 800 read gives
            // "Download incomplete". With -1, only FileUtil's null answer can fail here.
            if (written == null || (body.contentLength() >= 0 && counting.downloaded < body.contentLength())) {
                throw new IOException("Download incomplete");
            }
            delivery.finished(file);
        } catch (IOException | RuntimeException e) {
            // Any failure, including the two thrown above, removes whatever part of the file was
            // written before it is reported.
            file.delete();
            delivery.failed(e.getMessage() != null ? e.getMessage() : e.toString());
        } finally {
            // Closing here covers the early return and the exception paths as well as success.
            if (body != null) {
                body.close();
            }
        }
    }

    /** Retrofit needs a base ending in "/". */
    private static String baseUrlOf(InputParameter parameter) {
        String base = parameter.getBaseUrl();
        return base.endsWith("/") ? base : base + "/";
    }

    /** Calls the listener directly or on the main thread. */
    private final class Delivery {
        private final DownloadListener listener;
        private final boolean onUiThread;

        Delivery(DownloadListener listener, boolean onUiThread) {
            this.listener = listener;
            this.onUiThread = onUiThread;
        }

        void progress(int percent, long total, long downloaded) {
            deliver(() -> listener.onProgress(percent, total, downloaded));
        }

        void finished(File file) {
            deliver(() -> listener.onFinish(file));
        }

        void failed(String message) {
            deliver(() -> listener.onFailed(message));
        }

        /**
         * Posting keeps listener calls in order on the main thread; direct calls run on the
         * download thread, where Android views must not be touched.
         */
        private void deliver(Runnable call) {
            if (onUiThread) {
                mainHandler.post(call);
            } else {
                call.run();
            }
        }
    }

    /**
     * Counts bytes as FileUtil reads them and reports progress whenever the percentage changes
     * (percent is -1 when the server sends no length; then every 64 KB and at the end).
     */
    private static final class CountingInputStream extends FilterInputStream {
        /**
         * Reporting step in bytes, used only when no total is known.
         */
        private static final long UNKNOWN_STEP = 64 * 1024;
        private final long total;
        private final Delivery delivery;
        private long downloaded;
        /**
         * Holds the last reported percentage when the total is known, or the last reported byte
         * count when it is not; -1 means nothing has been reported yet.
         */
        private long lastReported = -1;
        /**
         * Kept so download can rethrow the read's own IOException after FileUtil turns the failure
         * into null.
         */
        private IOException error;

        CountingInputStream(InputStream in, long total, Delivery delivery) {
            super(in);
            this.total = total;
            this.delivery = delivery;
        }

        @Override
        public int read() throws IOException {
            // Routes single-byte reads through the array overload so every byte is counted in one
            // place.
            byte[] one = new byte[1];
            int read = read(one, 0, 1);
            return read == -1 ? -1 : one[0] & 0xff;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            int read;
            try {
                read = super.read(buffer, offset, length);
            } catch (IOException e) {
                error = e;
                throw e;
            }
            // A zero-length read changes neither the count nor the reports.
            if (read > 0) {
                downloaded += read;
                report();
            } else if (read == -1 && total <= 0 && lastReported != downloaded) {
                // Unknown length: the last count is reported at the end of the stream.
                lastReported = downloaded;
                delivery.progress(-1, total, downloaded);
            }
            return read;
        }

        private void report() {
            if (total > 0) {
                // With a total of 2000, 999 bytes gives 49 and 1000 gives 50, each reported once.
                // A total of 0 takes the unknown branch, so this division never divides by zero.
                long percent = downloaded * 100 / total;
                if (percent != lastReported) {
                    lastReported = percent;
                    delivery.progress((int) percent, total, downloaded);
                }
            } else if (lastReported < 0 || downloaded - lastReported >= UNKNOWN_STEP) {
                lastReported = downloaded;
                delivery.progress(-1, total, downloaded);
            }
        }
    }
}
