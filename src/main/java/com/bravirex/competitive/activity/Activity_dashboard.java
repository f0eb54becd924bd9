/*
 * Hosts the main screen: a drawer and bottom bar around one container, fram_add, into which
 * content fragments are stacked. Fragments are added, never replaced, through showFragment, each
 * on the back stack under a tag equal to its class's simple name. The navigation helpers compare
 * that name to decide whether to pop back to an existing screen or add a new one. Requests arrive
 * three ways: taps handled in onClick, items observed from the ViewmodelUse LiveData, and a JSON
 * "data" extra on launching or new intents. switchCase keeps the bottom-bar icons in step, and
 * onBack either pops the stack or exits after a second press.
 */
package com.bravirex.competitive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bravirex.competitive.NetwokSetup.ApiInterface;
import com.bravirex.competitive.NetwokSetup.AppUtils;
import com.bravirex.competitive.R;
import com.bravirex.competitive.databinding.ActivityDashboardBinding;
import com.bravirex.competitive.download.DownloadActivity;
import com.bravirex.competitive.fragment.Frag_aboutus;
import com.bravirex.competitive.fragment.Frag_contact;
import com.bravirex.competitive.fragment.Frag_free_testseries;
import com.bravirex.competitive.fragment.Frag_freevideo;
import com.bravirex.competitive.fragment.Frag_full_testseries;
import com.bravirex.competitive.fragment.Frag_fulltopic_test;
import com.bravirex.competitive.fragment.Frag_home;
import com.bravirex.competitive.fragment.Frag_homelive;
import com.bravirex.competitive.fragment.Frag_notification;
import com.bravirex.competitive.fragment.Frag_onlineTest;
import com.bravirex.competitive.fragment.Frag_ourcourse;
import com.bravirex.competitive.fragment.Frag_profile;
import com.bravirex.competitive.fragment.Frag_purchased;
import com.bravirex.competitive.fragment.Frag_search;
import com.bravirex.competitive.fragment.Frag_subcourse;
import com.bravirex.competitive.fragment.Frag_subcourseName;
import com.bravirex.competitive.fragment.Frag_subcoursetest;
import com.bravirex.competitive.fragment.Frag_subcoursevideo;
import com.bravirex.competitive.fragment.Frag_subj_test;
import com.bravirex.competitive.fragment.Frag_teacher;
import com.bravirex.competitive.fragment.Frag_testseries;
import com.bravirex.competitive.fragment.Frag_topic_test;
import com.bravirex.competitive.fragment.Frag_viewAll;
import com.bravirex.competitive.utils.CommonHelper;
import com.bravirex.competitive.utils.Shared;
import com.bravirex.competitive.viewmodel.ViewmodelUse;

import java.io.IOException;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnClickListener so init() can register this activity for most drawer and bottom-bar
 * views; onClick then dispatches on the view id.
 */
public class
Activity_dashboard extends AppCompatActivity implements View.OnClickListener {

    private ActivityDashboardBinding binding;
    /**
     * Assigned only in showFragment, so it is null until the first showFragment call in onCreate;
     * onClick, onBack and the navigation helpers all read it.
     */
    private FragmentManager mFragmentManager;
    private ApiInterface apiInterface;
    public CommonHelper commonHelper;

    /**
     * Set by the first back press on the root screen and cleared by a Handler 2000 ms later; a
     * second press while it is true finishes the activity.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard);
        apiInterface = AppUtils.getdata();

        commonHelper = new CommonHelper(this);
        // Constructed before init and loadImage run, and those read user data through Shared's
        // static getters.
        new Shared(this);
        init();
        // Must run before anything else touches mFragmentManager, because showFragment is what
        // assigns it; the praseData call below relies on this. Frag_home thereby becomes the first
        // back-stack entry.
        showFragment(new Frag_home(), "Frag_home", "");
        ViewmodelUse model = ViewModelProviders.of(this).get(ViewmodelUse.class);
        // Each check below is a separate if, matched exactly and case-sensitively, and
        // item.getData() is forwarded as the new fragment's "data" argument.
        model.getSelected().observe(this, item -> {
            if (item.getIsKeyWork().equals("live_classes"))
                liveclasses();

            if (item.getIsKeyWork().equals("our_coursefiler"))
                showFragment(new Frag_ourcourse(), "Frag_ourcourse", item.getData());

            if (item.getIsKeyWork().equals("online_test")) {
                showFragment(new Frag_onlineTest(), "Frag_onlineTest", item.getData());
            }

            if (item.getIsKeyWork().equals("sub_course"))
                showFragment(new Frag_subcourse(), "Frag_subcourse", item.getData());

            // showFragment calls switchCase again with the same tag; these tags are not among the
            // three switchCase acts on, so the icons stay as they were.
            if (item.getIsKeyWork().equals("sub_courseNametest")) {
                switchCase("Frag_subcoursetest");
                showFragment(new Frag_subcoursetest(), "Frag_subcoursetest", item.getData());
            }

            if (item.getIsKeyWork().equals("sub_courseName")) {
                switchCase("Frag_subcourseName");
                showFragment(new Frag_subcourseName(), "Frag_subcourseName", item.getData());
            }
            if (item.getIsKeyWork().equals("sub_coursevideo")) {
                switchCase("Frag_subcoursevideo");
                showFragment(new Frag_subcoursevideo(), "Frag_subcoursevideo", item.getData());
            }
            if (item.getIsKeyWork().equals("purchase_course")) {
                showFragment(new Frag_purchased(), "Frag_purchased", "");
            }
            if (item.getIsKeyWork().equals("view_all")) {
                showFragment(new Frag_viewAll(), "Frag_viewAll", item.getData());
            }
            if (item.getIsKeyWork().equals("search")) {
                showFragment(new Frag_search(), "Frag_search", item.getData());
            }
            if (item.getIsKeyWork().equals("freevideo")) {
                showFragment(new Frag_freevideo(), "Frag_freevideo", item.getData());
            }
            if (item.getIsKeyWork().equals("test_series")) {
                showFragment(new Frag_testseries(), "Frag_testseries", item.getData());
            }
            if (item.getIsKeyWork().equals("subj_test")) {
                showFragment(new Frag_subj_test(), "Frag_subj_test", item.getData());
            }
            if (item.getIsKeyWork().equals("menu")) {
                // Opens the end-side drawer without changing fragments.
                openmenu();
            }
            if (item.getIsKeyWork().equals("teacher")) {
                switchCase("Frag_teacher");
                showFragment(new Frag_teacher(), "Frag_teacher", item.getData());
            }

            if (item.getIsKeyWork().equals("free_testseries")) {
                showFragment(new Frag_free_testseries(), "Frag_free_testseries", item.getData());
            }
            if (item.getIsKeyWork().equals("full_testseries")) {
                showFragment(new Frag_full_testseries(), "Frag_full_testseries", item.getData());
            }
            if (item.getIsKeyWork().equals("topic_test")) {
                showFragment(new Frag_topic_test(), "Frag_topic_test", item.getData());
            }
            if (item.getIsKeyWork().equals("full_topic_test")) {
                showFragment(new Frag_fulltopic_test(), "Frag_fulltopic_test", item.getData());
            }
            // Checked independently of the keyword, so an item that both names a screen and has
            // isBack set first adds that screen and then runs onBack.
            if (item.isBack()) {
                onBack();
            }

        });

        // getStringExtra returns null when no "data" extra is present, which praseData treats as
        // nothing to do.
        if (getIntent() != null) {
            praseData(getIntent().getStringExtra("data"));
        }

        loadImage();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            praseData(intent.getStringExtra("data"));
        }
    }

    /**
     * Expects a JSON object with a "key" field; for example {"key":"live"} opens Frag_homelive and
     * {"key":"MSG"} opens Frag_notification, since the match ignores case. Malformed JSON or a
     * missing key throws JSONException, which the catch logs and ignores; any other key value does
     * nothing.
     */
    private void praseData(String data) {
        if (data != null) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                Log.e("vkm", "praseData: " + jsonObject);
                if (jsonObject.getString("key").equalsIgnoreCase("msg")) {
                    notification();
                } else if (jsonObject.getString("key").equalsIgnoreCase("live")) {
                    liveclasses();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Public, so it can refresh the drawer header after user details change. thumbnail(0.5f) shows
     * a half-resolution version first, skipMemoryCache makes each load bypass Glide's memory cache
     * while the disk cache is still used, and R.drawable.profile shows until the image arrives.
     */
    public void loadImage() {
        binding.txtUsername.setText(Shared.getUserName());
        binding.txtUsermobile.setText(Shared.getUserMobile());
        Glide.with(this).load(Shared.getUserProfile()).thumbnail(0.5f).
                skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.profile).into(binding.ivUserprofile);
    }

    private void logoutServer() {
        // The progress indicator is dismissed in both callbacks, so it never outlives the request.
        commonHelper.show();
        apiInterface.logout(Shared.getUserid()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commonHelper.dismiss();
                try {
                    // The error body is read on non-2xx responses too, so the server's JSON status
                    // and message are still parsed; requireNonNull throws if the chosen body is
                    // null.
                    byte[] bytes = Objects.requireNonNull(response.isSuccessful() ? response.body() : response.errorBody()).bytes();
                    String string = new String(bytes);
                    if (commonHelper.JsonStatus(string)) {
                        // On a true status the first-launch flag is cleared, finishAffinity closes
                        // this activity and those below it in the task, and the login screen
                        // starts fresh.
                        Shared.setFirstTimeLaunch(false);
                        finishAffinity();
                        Intent intent = new Intent(Activity_dashboard.this, Activty_Login.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        String message = commonHelper.JsonMessage(string);
                        commonHelper.ShowMesseage(message);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only hides the progress indicator; the user stays on this
                // screen and logged in.
                commonHelper.dismiss();
            }
        });
    }


    private void init() {
        binding.txtNavAboutus.setOnClickListener(this);
        binding.txtNavContactus.setOnClickListener(this);
        binding.txtNavShare.setOnClickListener(this);
        binding.txtNavTerms.setOnClickListener(this);
        binding.txtNavPrivacy.setOnClickListener(this);
        binding.txtNavLogout.setOnClickListener(this);
        binding.txtNavProfile.setOnClickListener(this);
        binding.txtNavDownload.setOnClickListener(this);
        binding.purchaseCourse.setOnClickListener(this);
        binding.txtNotification.setOnClickListener(this);
        binding.llHome.setOnClickListener(this);
        binding.txtLiveclass.setOnClickListener(this);
        // Registering a second listener replaces this activity as txtNotification's listener, so
        // notification taps call notification() directly and never reach onClick.
        binding.txtNotification.setOnClickListener(view -> notification());

    }

    private void openmenu() {
        binding.drawerLayout.openDrawer(Gravity.END);
    }

    /**
     * add keeps earlier fragments in fram_add underneath, which is why getCurrentFragment reads
     * the top one and a pop returns to the previous screen intact. The tag must equal the
     * fragment's class simple name, because isFragmentPresent, getCurrentFragment and onBack
     * compare class names, not back-stack tags.
     */
    public void showFragment(Fragment frg, String tag, String data) {
        switchCase(tag);
        Bundle bundle = new Bundle();
        // Every fragment receives a "data" string argument, an empty string when the caller has
        // none.
        bundle.putString("data", data);
        frg.setArguments(bundle);
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        //Animation
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        fragmentTransaction.add(R.id.fram_add, frg);
        fragmentTransaction.addToBackStack(tag);
        // commit runs asynchronously, so the back-stack count does not include this entry until
        // the transaction executes.
        fragmentTransaction.commit();
    }

    public String getCurrentFragment() {
        // findFragmentById returns the most recently added fragment in fram_add; requireNonNull
        // throws NullPointerException if the container is empty.
        Fragment currentFrag = Objects.requireNonNull(getSupportFragmentManager().findFragmentById(R.id.fram_add));
        return currentFrag.getClass().getSimpleName();
    }


    @Override
    public void onClick(View view) {
        // Read once before any popping; the loops below run this many times but pop only while the
        // top fragment is not the target, so later iterations do nothing once it is on top.
        // Example: with Frag_home, Frag_profile, Frag_contact stacked and a profile tap, count is
        // 3; the first iteration pops Frag_contact and the next two find Frag_profile on top.
        int count = mFragmentManager.getBackStackEntryCount();
        switch (view.getId()) {
            case R.id.purchase_course:
                // Frag_homelive is not a tag switchCase acts on, so the bottom-bar icons keep
                // their current state.
                switchCase("Frag_homelive");
                if (isFragmentPresent("Frag_homelive")) {
                    for (int i = 0; i < count; i++) {
                        if (!getCurrentFragment().equalsIgnoreCase("Frag_homelive")) {
                            mFragmentManager.popBackStackImmediate();
                        }
                    }
                } else {
                    showFragment(new Frag_homelive(), "Frag_homelive", "");
                }
                break;
            case R.id.txt_liveclass:
                // This button opens the course list and highlights the courses icon.
                ourcourse();
                break;
            case R.id.txt_nav_share:
                hideDraw();
                Intent shareintent = new Intent();
                // Hands a plain-text message to whichever app accepts ACTION_SEND.
                shareintent.setAction(Intent.ACTION_SEND);
                shareintent.putExtra(
                        Intent.EXTRA_TEXT, "Hey Check out Gyan Ganga Live classes app at: https://play.google.com/store/apps/details?id=com.bravirex.competitive");
                shareintent.setType("text/plain");
                startActivity(shareintent);

                break;
            case R.id.txt_nav_logout:
                // The server logout runs only after the user confirms; No just closes the dialog.
                new AlertDialog.Builder(this)
                        .setTitle("Logout")
                        .setMessage("Would you like to logout?")
                        .setPositiveButton("Yes", (dialog, which) -> {
                            dialog.dismiss();
                            logoutServer();

                        })
                        .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                        .show();
                break;
            case R.id.txt_nav_contactus:
                hideDraw();
                switchCase("Frag_contact");
                if (isFragmentPresent("Frag_contact")) {
                    for (int i = 0; i < count; i++) {
                        if (!getCurrentFragment().equalsIgnoreCase("Frag_contact")) {
                            mFragmentManager.popBackStackImmediate();
                        }
                    }
                } else {
                    showFragment(new Frag_contact(), "Frag_contact", "");
                }
                break;
            case R.id.txt_nav_aboutus:
                hideDraw();
                switchCase("Frag_aboutus");
                if (isFragmentPresent("Frag_aboutus")) {
                    for (int i = 0; i < count; i++) {
                        if (!getCurrentFragment().equalsIgnoreCase("Frag_aboutus")) {
                            mFragmentManager.popBackStackImmediate();
                        }
                    }
                } else {
                    showFragment(new Frag_aboutus(), "Frag_aboutus", "");
                }
                break;
            case R.id.ll_home:
                switchCase("Frag_home");
                // There is no add branch here: Frag_home is added in onCreate, so the loop pops
                // entries until it is on top, and with a count of 0 nothing happens.
                if (count > 0)
                    for (int i = 0; i < count; i++) {
                        if (!getCurrentFragment().equalsIgnoreCase("Frag_home")) {
                            mFragmentManager.popBackStackImmediate();
                        }
                    }
                break;
            case R.id.txt_nav_terms:
                hideDraw();
                // Terms and privacy open the same activity, told apart by the "key" extra.
                Intent intent = new Intent(this, Activity_terms.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("key", "terms");
                startActivity(intent);
                break;
            case R.id.txt_nav_privacy:
                hideDraw();
                Intent intent1 = new Intent(this, Activity_terms.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent1.putExtra("key", "privacy");
                startActivity(intent1);
                break;
            case R.id.txt_nav_download:
                hideDraw();
                Intent intent2 = new Intent(this, DownloadActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent2);
                break;
            case R.id.txt_nav_profile:
                hideDraw();
                switchCase("Frag_profile");
                if (isFragmentPresent("Frag_profile")) {
                    for (int i = 0; i < count; i++) {
                        if (!getCurrentFragment().equalsIgnoreCase("Frag_profile")) {
                            mFragmentManager.popBackStackImmediate();
                        }
                    }
                } else {
                    showFragment(new Frag_profile(), "Frag_profile", "");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Same pop-or-add pattern as onClick: reuses Frag_ourcourse if it is among the added
     * fragments, otherwise adds a new one with empty data, and selects the courses icon either
     * way.
     */
    private void ourcourse() {
        int count = mFragmentManager.getBackStackEntryCount();
        switchCase("Frag_ourcourse");
        if (isFragmentPresent("Frag_ourcourse")) {
            for (int i = 0; i < count; i++) {
                if (!getCurrentFragment().equalsIgnoreCase("Frag_ourcourse")) {
                    mFragmentManager.popBackStackImmediate();
                }
            }

        } else {
            showFragment(new Frag_ourcourse(), "Frag_ourcourse", "");
        }
    }

    private void coursefilter() {
        Intent start = new Intent(this, Activity_coursefilter.class);
        start.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        start.putExtra("nav", true);
        startActivity(start);
    }

    private void hideDraw() {
        // Called before opening another screen and on every back request, so the drawer never
        // stays open over the new content.
        binding.drawerLayout.closeDrawer(Gravity.END);
    }

    /**
     * Reached from the observer's "live_classes" keyword and from a "live" intent payload, and
     * does the same as the purchase_course tap in onClick.
     */
    private void liveclasses() {

        int count = mFragmentManager.getBackStackEntryCount();
        switchCase("Frag_homelive");
        if (isFragmentPresent("Frag_homelive")) {
            //there is fragment present and remove bellow fragment
            for (int i = 0; i < count; i++) {
                if (!getCurrentFragment().equalsIgnoreCase("Frag_homelive")) {
                    mFragmentManager.popBackStackImmediate();
                }
            }

        } else {
            //there is no fragment present in backstack
            showFragment(new Frag_homelive(), "Frag_homelive", "");
        }
    }

    /**
     * Reached from the txtNotification tap and from "msg" payloads; unlike most screens it also
     * selects the notification icon via switchCase.
     */
    private void notification() {

        int count = mFragmentManager.getBackStackEntryCount();
        switchCase("Frag_notification");
        if (isFragmentPresent("Frag_notification")) {
            //there is fragment present and remove bellow fragment
            for (int i = 0; i < count; i++) {
                if (!getCurrentFragment().equalsIgnoreCase("Frag_notification")) {
                    mFragmentManager.popBackStackImmediate();
                }
            }

        } else {
            //there is no fragment present in backstack
            showFragment(new Frag_notification(), "Frag_notification", "");
        }
    }

    /**
     * Compares simple class names, ignoring case, against the first count entries of
     * getFragments(), the currently added fragments, rather than against back-stack tags. It keeps
     * scanning after a match and reports whether any matched; with a count of 0 it returns false,
     * so callers add a new fragment.
     */
    public boolean isFragmentPresent(String tag) {
        int count = mFragmentManager.getBackStackEntryCount();
        boolean ret = false;
        for (int i = 0; i < count; ++i) {

            if (getSupportFragmentManager().getFragments().get(i).getClass().getSimpleName().equalsIgnoreCase(tag)) {
                ret = true;
            }
        }
        return ret;

    }

    /**
     * Only "Frag_home", "Frag_ourcourse" and "Frag_notification" change the icons. Any other tag,
     * including "Frag_profile", leaves them untouched.
     */
    private void switchCase(String tag) {

        // Matched with case-sensitive equals, unlike the equalsIgnoreCase checks elsewhere, so
        // tags must use exact class-name casing; ivOurcourse uses the ic_live drawables.
        if (tag.equals("Frag_home")) {
            binding.ivHome.setImageResource(R.drawable.ic_home_select);
            binding.ivOurcourse.setImageResource(R.drawable.ic_live_unselect);
            binding.ivNotification.setImageResource(R.drawable.ic_notification_unselect);

        } else if (tag.equals("Frag_ourcourse")) {
            binding.ivHome.setImageResource(R.drawable.ic_home_unselect);
            binding.ivOurcourse.setImageResource(R.drawable.ic_live_select);
            binding.ivNotification.setImageResource(R.drawable.ic_notification_unselect);
        } else if (tag.equals("Frag_notification")) {
            binding.ivHome.setImageResource(R.drawable.ic_home_unselect);
            binding.ivOurcourse.setImageResource(R.drawable.ic_live_unselect);
            binding.ivNotification.setImageResource(R.drawable.ic_notification_select);
        } else if (tag.equals("Frag_profile")) {

        }


    }

    @Override
    public void onBackPressed() {
        // Routes the system back button through onBack, so the drawer closes and icons are
        // restored the same way as for a back request from the observer.
        onBack();
    }

    private void onBack() {
        hideDraw();
        // More than one entry means something sits above Frag_home; the last entry is never popped
        // here, so the root screen stays and the exit prompt takes over.
        if (mFragmentManager.getBackStackEntryCount() > 1) {
            mFragmentManager.popBackStackImmediate();
            //load previous tag selected
            String tag = getSupportFragmentManager().getFragments().get(mFragmentManager.getBackStackEntryCount() - 1).getClass().getSimpleName();
            switchCase(tag);
        } else {
            if (doubleBackToExitPressedOnce) {
                finish();
                return;

            } else {
                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                // Handler() binds to the current thread's looper; after 2000 ms the flag clears,
                // and the next back press shows the toast again instead of exiting.
                new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
            }
        }
    }
}
