/*
 * Shows the profile of the user whose id Shared holds, and lets them replace the photo or open the
 * edit and change-password screens. onViewCreated wires the buttons, shows the saved photo URL at
 * once and, when online, calls loadProfile, which fills the text views and stores the raw answer
 * in profile before enabling editing. onActivityResult reloads after a flagged return from the
 * edit screen, and uploads a picked image, after which the new URL is saved, shown and passed on
 * to the dashboard.
 */
package com.bravirex.competitive.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bravirex.competitive.NetwokSetup.ApiInterface;
import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.R;
import com.bravirex.competitive.activity.Activity_Changepassword;
import com.bravirex.competitive.activity.Activity_dashboard;
import com.bravirex.competitive.activity.Activity_profileUpdate;
import com.bravirex.competitive.databinding.ActivityActivtyProfileBinding;
import com.bravirex.competitive.pojo.UploadImage;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.Shared;
import com.bravirex.competitive.viewmodel.Item;
import com.bravirex.competitive.viewmodel.ViewmodelUse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's profile: details from the server, the photo (which can be replaced), and the entries
 * to edit the profile and to change the password.
 */
public class Frag_profile extends Fragment {

    private static final int REQUEST_UPDATE = 101;
    private static final int REQUEST_PHOTO = 102;

    private ActivityActivtyProfileBinding binding;
    private ViewmodelUse viewmodelUse;
    private Shared shared;
    public CommonHelper commonHelper;
    private ApiInterface apiInterface;
    /** Last profile answer; Activity_profileUpdate reads name, email, state and city from it. */
    private String profile;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_activty_profile, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this fragment shares one ViewmodelUse instance with the
        // activity and its other fragments.
        viewmodelUse = new ViewModelProvider(requireActivity()).get(ViewmodelUse.class);
        shared = new Shared(getActivity());
        commonHelper = new CommonHelper(getActivity());
        apiInterface = AppUtils.getdata();

        // Back is not handled here: it posts an Item with back set to true to the shared view
        // model.
        binding.ivBackprofile.setOnClickListener(v -> onBackClick());
        // Enabled once the profile has loaded, since the edit screen needs its values.
        binding.btnEditprofile.setEnabled(false);
        binding.btnEditprofile.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), Activity_profileUpdate.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Passes the raw profile JSON; the button is enabled only after profile has been set,
            // so this extra is not null when the click happens.
            intent.putExtra("json", profile);
            startActivityForResult(intent, REQUEST_UPDATE);
        });
        binding.btnChangepassword.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), Activity_Changepassword.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
        binding.txtChangephoto.setOnClickListener(v -> pickPhoto());
        binding.ivProfile.setOnClickListener(v -> pickPhoto());

        // The stored photo URL is shown first, so a photo appears even offline or before the
        // profile call answers; loadProfile may then replace it with the server's image.
        showPhoto(Shared.getUserProfile());
        if (commonHelper.isNetworkConnected()) {
            loadProfile();
        } else {
            // Offline, the details stay empty and the edit button stays disabled, since profile is
            // never loaded.
            commonHelper.ShowMesseage(getResources().getString(R.string.no_n));
        }
    }

    private void onBackClick() {
        Item item = new Item();
        item.setBack(true);
        item.setIsKeyWork("");
        viewmodelUse.select(item);
    }

    private void loadProfile() {
        commonHelper.show();
        apiInterface.profile(Shared.getUserid()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonHelper.dismiss();
                // If the fragment is no longer added, the answer is dropped without touching the
                // views.
                if (!isAdded()) return;
                try {
                    // Reads the error body on a non-2xx reply, so the server's status and message
                    // can still be parsed from it.
                    String resp = new String(Objects.requireNonNull(response.isSuccessful() ? response.body() : response.errorBody()).bytes());
                    if (commonHelper.JsonStatus(resp)) {
                        JSONObject object = new JSONObject(resp);
                        // getString throws JSONException when a key is missing; e.g. no "state"
                        // key leaves name, email and mobile filled but state, city and the photo
                        // unchanged, profile not updated and the edit button as it was.
                        binding.txtPname.setText(object.getString("name"));
                        binding.txtPemail.setText(object.getString("email"));
                        binding.txtPmobile.setText(object.getString("mobile"));
                        binding.txtPstate.setText(object.getString("state"));
                        binding.txtPcity.setText(object.getString("city"));
                        showPhoto(object.optString("image"));
                        // Stored only after every field has parsed, so the edit screen never
                        // receives a half-read answer.
                        profile = resp;
                        binding.btnEditprofile.setEnabled(true);
                    } else {
                        commonHelper.ShowMesseage(commonHelper.JsonMessage(resp));
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                commonHelper.check_status();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                commonHelper.dismiss();
                commonHelper.check_status();
            }
        });
    }

    /**
     * Loads the URL into ivProfile through Glide tied to this fragment's lifecycle, showing the
     * profile drawable until the image arrives.
     */
    private void showPhoto(String url) {
        // Not cached: a new upload may come back under the same URL.
        Glide.with(this).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.profile).into(binding.ivProfile);
    }

    private void pickPhoto() {
        // ACTION_GET_CONTENT with an image type lets an installed picker return a content Uri;
        // with none installed, startActivityForResult throws ActivityNotFoundException, which is
        // caught below.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        try {
            startActivityForResult(intent, REQUEST_PHOTO);
        } catch (ActivityNotFoundException e) {
            commonHelper.ShowMesseage("No app to pick a photo");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edit screen's result code is not checked; only its boolean extra "cond" decides
        // whether to reload.
        if (requestCode == REQUEST_UPDATE && data != null && data.getBooleanExtra("cond", false)) {
            loadProfile();
        } else if (requestCode == REQUEST_PHOTO && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null) {
            uploadPhoto(data.getData());
        }
    }

    /** Copies the picked image into the cache dir and sends it as form part "image". */
    private void uploadPhoto(Uri uri) {
        if (!commonHelper.isNetworkConnected()) {
            commonHelper.ShowMesseage(getResources().getString(R.string.no_n));
            return;
        }
        // The extension comes from the content type, falling back to jpg when none is found; e.g.
        // a picked image/png becomes profile_ plus the current milliseconds plus .png in the cache
        // dir.
        String extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(requireActivity().getContentResolver().getType(uri));
        File file = new File(requireActivity().getCacheDir(),
                "profile_" + System.currentTimeMillis() + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = requireActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null; this sends that case down the same IOException path
            // as a failed read.
            if (in == null) throw new IOException("No stream for " + uri);
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            commonHelper.ShowMesseage("Could not read the photo");
            return;
        }

        // The user id is sent as a plain-text request body alongside the image part.
        RequestBody token = RequestBody.create(Shared.getUserid(), MediaType.parse("text/plain"));
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(),
                RequestBody.create(file, MediaType.parse("image/*")));
        commonHelper.show();
        apiInterface.Imageuploadserver(token, image).enqueue(new Callback<UploadImage>() {
            @Override
            public void onResponse(Call<UploadImage> call, Response<UploadImage> response) {
                commonHelper.dismiss();
                // The cached copy is deleted once the call finishes, in both callbacks, whatever
                // the outcome.
                file.delete();
                // body() is null for a non-2xx reply, so in that case nothing is stored, shown or
                // reported.
                UploadImage upload = response.body();
                if (upload != null && isAdded()) {
                    if (upload.isStatus()) {
                        // Saving the new URL in Shared makes later calls to
                        // showPhoto(Shared.getUserProfile()) use it; the dashboard is asked to
                        // reload its copy when it is the hosting activity.
                        Shared.setUserProfile(upload.getImage());
                        showPhoto(upload.getImage());
                        if (getActivity() instanceof Activity_dashboard) {
                            ((Activity_dashboard) getActivity()).loadImage();
                        }
                    }
                    commonHelper.ShowMesseage(upload.getMessage());
                }
                commonHelper.check_status();
            }

            @Override
            public void onFailure(Call<UploadImage> call, Throwable t) {
                commonHelper.dismiss();
                file.delete();
                commonHelper.check_status();
            }
        });
    }
}
