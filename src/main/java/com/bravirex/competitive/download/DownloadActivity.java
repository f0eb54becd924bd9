/*
 * Lists videos stored on the device and plays or deletes them on request. onCreate parses the
 * saved JSON into videoList, which backs the adapter, and position() indexes the same list.
 * Opening a video shows the VideoView and records its path in playing. Deleting stops that
 * playback when it is the same file, removes the file and the entry, and writes the whole list
 * back through save().
 */
package com.bravirex.competitive.download;

import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.R;
import com.bravirex.competitive.databinding.ActivityDownloadBinding;
import com.bravirex.competitive.pojo.DownloadVideoList;
import com.bravirex.competitive.utils.OnClickInterface;
import com.bravirex.competitive.utils.Shared;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Videos saved on the device, kept in Shared.getVideodata() as a JSON array of {"name", "url"}
 * where url is the local file path. A tap plays the file; delete removes file and entry.
 */
public class DownloadActivity extends AppCompatActivity implements OnClickInterface {

    private ActivityDownloadBinding binding;
    private Shared shared;
    private final List<DownloadVideoList> videoList = new ArrayList<>();
    private DownloadedVideoAdapter adapter;
    /** Path of the video the player shows, or null. */
    private String playing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_download);
        shared = new Shared(this);
        binding.ivBackDownload.setOnClickListener(v -> finish());
        binding.videoDownload.setMediaController(new MediaController(this));

        // A malformed entry or array ends parsing; entries added before the failure stay in the
        // list and the screen still opens.
        try {
            JSONArray array = new JSONArray(Shared.getVideodata());
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                videoList.add(new DownloadVideoList(object.getString("name"), object.getString("url")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        binding.rvDownload.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The activity is passed both as context and as the OnClickInterface whose position
        // callback handles the rows.
        adapter = new DownloadedVideoAdapter(this, videoList, this);
        binding.rvDownload.setAdapter(adapter);
    }

    @Override
    public void position(int pos, String id) {
        // Stale or out-of-range positions are ignored, so a callback for a row that has been
        // removed cannot throw IndexOutOfBoundsException.
        if (pos < 0 || pos >= videoList.size()) return;
        DownloadVideoList video = videoList.get(pos);
        if (id.equals("open")) {
            playing = video.getUrl();
            binding.videoDownload.setVisibility(View.VISIBLE);
            binding.videoDownload.setVideoPath(playing);
            binding.videoDownload.start();
        } else if (id.equals("delete")) {
            // Only the video currently playing is stopped and hidden; deleting a different entry
            // leaves playback running.
            if (video.getUrl().equals(playing)) {
                binding.videoDownload.stopPlayback();
                binding.videoDownload.setVisibility(View.GONE);
                playing = null;
            }
            new File(video.getUrl()).delete();
            videoList.remove(pos);
            save();
            // The adapter keeps bind-time positions, so every row must be rebound.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the stored array from videoList in its current order; a JSONException partway
     * through still saves the entries put so far.
     */
    private void save() {
        JSONArray array = new JSONArray();
        try {
            for (DownloadVideoList video : videoList) {
                array.put(new JSONObject().put("name", video.getName()).put("url", video.getUrl()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Shared.setVideodata(array.toString());
    }
}
