/*
 * Shows a YouTube embed page in a WebView and, for a live class, a chat under it. onCreate reads
 * the extras, loads the player and, only when "live" is true, wires the chat list and send button
 * and fetches the messages. The WebView follows the activity lifecycle: it is paused, resumed and
 * finally destroyed with the activity. sendMessage posts one message and, when the server accepts
 * it, calls loadMessages, which fetches the whole chat again and installs a fresh ChatAdapter. The
 * two requests share liveClassId and the user id from Shared.
 */
package com.bravirex.competitive.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravirex.competitive.NetwokSetup.ApiInterface;
import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.R;
import com.bravirex.competitive.databinding.ActivityLiveBinding;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.Constants;
import com.bravirex.competitive.utils.Shared;

import java.io.IOException;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Plays a YouTube video (its id comes in the extras) in an embedded player page. With "live" true
 * it also shows the class chat, keyed by the live-class row id.
 */
public class Activity_stream extends AppCompatActivity {

    private ActivityLiveBinding binding;
    private ApiInterface apiInterface;
    private CommonHelper commonHelper;
    private Shared shared;
    /**
     * The chat's key; it is sent with both the list request and the send request.
     */
    private String liveClassId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live);
        // Created for the static getters such as Shared.getUserid(), which both chat requests
        // read.
        shared = new Shared(this);
        commonHelper = new CommonHelper(this);
        apiInterface = AppUtils.getdata();

        String title = getIntent().getStringExtra(Constants.EXTRA_VIDEO_YOUTUBE_NAME);
        String videoId = getIntent().getStringExtra(Constants.EXTRA_VIDEO_YOUTUBE_ID);
        liveClassId = getIntent().getStringExtra(Constants.EXTRA_USE_LIVE_CLASS_ID);
        // An absent "live" means a recorded video: no chat.
        boolean live = getIntent().getBooleanExtra("live", false);

        // Adapter_Videoclass puts no title.
        if (title != null) {
            binding.txtLiveTitle.setText(title);
        }
        binding.ivBackLive.setOnClickListener(v -> finish());

        // The YouTube embed page needs JavaScript to run its player.
        binding.webviewPlayer.getSettings().setJavaScriptEnabled(true);
        // HTML5 video needs a chrome client to play inside the WebView.
        binding.webviewPlayer.setWebChromeClient(new WebChromeClient());
        binding.webviewPlayer.loadUrl("https://www.youtube.com/embed/" + videoId);

        if (live) {
            // The chat panel is shown only here, so a recorded video never shows it.
            binding.llChat.setVisibility(View.VISIBLE);
            binding.rvChat.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            binding.btnSend.setOnClickListener(v -> sendMessage());
            // With no network the chat stays empty and only a message is shown; sending still
            // checks the network again.
            if (commonHelper.isNetworkConnected()) {
                loadMessages();
            } else {
                commonHelper.ShowMesseage(getResources().getString(R.string.no_n));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the sound while the screen is not visible.
        binding.webviewPlayer.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.webviewPlayer.onResume();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy() so the player stops while the activity
        // still exists.
        binding.webviewPlayer.destroy();
        super.onDestroy();
    }

    /** Reloads the whole chat, oldest message first; runs without the progress dialog. */
    private void loadMessages() {
        // The response is read as a raw body and parsed by hand, because it is a JSON array, not a
        // single object.
        apiInterface.insertMessageList(Shared.getUserid(), liveClassId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // An error status still has a JSON body, so the error body is read the same
                    // way as a success body.
                    String resp = new String(Objects.requireNonNull(response.isSuccessful() ? response.body() : response.errorBody()).bytes());
                    JSONArray jsonArray = new JSONArray(resp);
                    // Element 0 carries the status and is itself the first message.
                    if (commonHelper.JsonStatus(jsonArray.getJSONObject(0).toString())) {
                        // A new adapter replaces the old one every time, so the list always shows
                        // the full server copy.
                        binding.rvChat.setAdapter(new ChatAdapter(jsonArray));
                        // Scrolls to the newest message: with 5 messages the list moves to
                        // position 4.
                        binding.rvChat.scrollToPosition(jsonArray.length() - 1);
                    } else {
                        commonHelper.ShowMesseage(commonHelper.JsonMessage(jsonArray.getJSONObject(0).toString()));
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                // Runs after a success and after a parse failure alike.
                commonHelper.check_status();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                commonHelper.check_status();
            }
        });
    }

    private void sendMessage() {
        // Trimming means a message of only spaces counts as empty and is never sent.
        String message = Objects.requireNonNull(binding.etMessage.getText()).toString().trim();
        if (message.isEmpty()) return;
        if (!commonHelper.isNetworkConnected()) {
            commonHelper.showSnack(findViewById(android.R.id.content));
            return;
        }
        // The dialog is dismissed in both callbacks, so it closes whether or not the request
        // succeeds.
        commonHelper.show();
        apiInterface.insertMessage(Shared.getUserid(), message, liveClassId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonHelper.dismiss();
                try {
                    String resp = new String(Objects.requireNonNull(response.isSuccessful() ? response.body() : response.errorBody()).bytes());
                    if (commonHelper.JsonStatus(resp)) {
                        // The input is cleared only when the server accepts the message; on a
                        // rejected status the typed text stays so the user can send it again.
                        binding.etMessage.setText("");
                        // Fetches the whole chat again so the new message appears in order among
                        // the others.
                        loadMessages();
                    } else {
                        commonHelper.ShowMesseage(commonHelper.JsonMessage(resp));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                commonHelper.dismiss();
            }
        });
    }

    /** One line per message: "name: messsage". */
    private static class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.Holder> {
        /**
         * Element 0 is the status element and also the first message, so every element is shown as
         * a row.
         */
        private final JSONArray array;

        ChatAdapter(JSONArray array) {
            this.array = array;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            JSONObject object = array.optJSONObject(position);
            // Each element is read with opt calls, so a missing "name" or "messsage" shows as an
            // empty part of the line.
            holder.text.setText(object.optString("name") + ": " + object.optString("messsage"));
        }

        @Override
        public int getItemCount() {
            return array.length();
        }

        static class Holder extends RecyclerView.ViewHolder {
            private final TextView text;

            Holder(View itemView) {
                super(itemView);
                // text1 is the one TextView in the platform's simple_list_item_1 layout.
                text = itemView.findViewById(android.R.id.text1);
            }
        }
    }
}
