/*
 * Downloads a PDF from the URL in the "file" extra into the app cache and then hands it to an
 * external PDF viewer. onCreate names the target file by the current time, splits the URL into the
 * server root and path that DownloadUtil takes, and starts the download. The listener shows
 * percentage progress when "file_size" gives the byte count, or a running size from formatFileSize
 * when it is "-1". On finish it hides the download panel and calls OpenPdfActivity.
 */
package com.bravirex.competitive.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bravirex.competitive.NetwokSetup.ApiInterface;
import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.R;
import com.bravirex.competitive.library.DownloadListener;
import com.bravirex.competitive.library.DownloadUtil;
import com.bravirex.competitive.library.InputParameter;
import com.bravirex.competitive.utils.CommonHelper;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Activity_pdfview extends AppCompatActivity {

    private LinearLayout ll_download;
    private TextView txtProgressPercent;
    private ProgressBar progressBar;

    private String TAG = "vkm";

    private ApiInterface apiInterface;
    private CommonHelper commonHelper;

    private Integer pageNumber = 0;
    private String BASE_URL = "", FILE_URL = "";
    /**
     * Expected byte count as a decimal string, with "-1" meaning unknown; onProgress parses it on
     * every update.
     */
    private String file_size = "0";

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfview);
        String file = getIntent().getStringExtra("file");
        file_size = getIntent().getStringExtra("file_size");
        txtProgressPercent = findViewById(R.id.txtProgressPercent);
        progressBar = findViewById(R.id.progressBar);
        ll_download = findViewById(R.id.ll_download);

        apiInterface = AppUtils.getdata();
        commonHelper = new CommonHelper(this);

        final SimpleDateFormat date = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US);
        // The name has one-second resolution, so two downloads started in the same second write to
        // the same file; Locale.US keeps the digits ASCII.
        String fileName = date.format(new Date()) + ".pdf";
        final File file1 = new File(this.getCacheDir(), fileName);
        // split into the server's root (scheme and host) and the file's path on it
        Uri uri = Uri.parse(file);
        // With scheme s and authority a, BASE_URL is s + "://" + a + "/" and FILE_URL is the rest
        // of the string after that prefix. This relies on the string starting with that encoded
        // authority exactly as written.
        BASE_URL = uri.getScheme() + "://" + uri.getEncodedAuthority() + "/";
        FILE_URL = file.substring(BASE_URL.length());
        startDownload(String.valueOf(file1));



    }

    /**
     * Writes the download to path. The listener updates views directly, so the parameter asks for
     * callbacks on the UI thread.
     */
    private void startDownload(String path){
        // path: file absolute path

        InputParameter inputParameter = new InputParameter.Builder(BASE_URL, FILE_URL, path)
                .setCallbackOnUiThread(true)
                .build();

        DownloadUtil.getInstance().downloadFile(inputParameter, new DownloadListener() {
            @Override
            public void onFinish(final File file) {
                ll_download.setVisibility(View.GONE);
                OpenPdfActivity(file);
            }

            @Override
            public void onProgress(int currentLength, long totalBytes, long downloadLength) {
                // Percent of the declared size: 512 of 2048 bytes gives 25. With file_size "-1"
                // the result is negative, so in that case the bar is hidden and the byte count is
                // shown instead.
                int progress = (int) (downloadLength * 100.0F / Long.parseLong(file_size));
                progressBar.setProgress(progress);
                if (file_size.equals("-1")){
                    progressBar.setVisibility(View.GONE);
                    txtProgressPercent.setText("Downloading...\n"+formatFileSize(downloadLength));
                }else {
                    txtProgressPercent.setText("Downloading...\n" + progress+" %");
                }


            }

            @Override
            public void onFailed(String errMsg) {
                // On failure the bar is hidden and the error text replaces the progress; the
                // download panel stays visible.
                progressBar.setVisibility(View.GONE);
                txtProgressPercent.setText("Download failed\n" + errMsg);
            }
        });
    }

    /**
     * Divides by 1024 per unit and returns the largest unit whose value is strictly above 1, with
     * two decimals. For example, 1536 gives "1.50 KB", while exactly 1024 gives "1024.00 Bytes".
     */
    public static String formatFileSize(long size) {
        long kilo = 1024;

        // DecimalFormat follows the default locale, so the decimal separator can be a comma.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        double kb = (double) size / kilo;
        double mb = kb / kilo;
        double gb = mb / kilo;
        double tb = gb / kilo;

        if (tb > 1)
            return decimalFormat.format(tb).concat(" TB");
        if (gb > 1)
            return decimalFormat.format(gb).concat(" GB");
        if (mb > 1)
            return decimalFormat.format(mb).concat(" MB");
        if (kb > 1)
            return decimalFormat.format(kb).concat(" KB");
        return decimalFormat.format((double) size).concat(" Bytes");

    }

    private void addPageNumber(int pages){

    }

    /**
     * Hands the downloaded file to the PDF viewer the device has, through this app's FileProvider.
     */
    private void OpenPdfActivity(File file){
        // The authority must match a FileProvider declared in the manifest as the package name
        // plus ".fileprovider", with the cache directory among its paths; otherwise getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // Lets the receiving viewer read the content URI without any storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no app for application/pdf, the file stays in the cache and only a message is
            // shown.
            commonHelper.ShowMesseage("No PDF viewer found to open " + file.getName());
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
