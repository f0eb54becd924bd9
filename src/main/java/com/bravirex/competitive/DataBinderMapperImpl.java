/*
 * Turns Android layout resource ids into binding objects for 46 data-bound layouts, under the
 * DataBinderMapper contract of the AndroidX data binding library. A static SparseIntArray first
 * converts an R.layout id to a local number from 1 to 46. getDataBinder switches on that number
 * and builds the matching binding class only when the root view's tag equals the expected
 * "layout/<name>_0" string, and throws otherwise. getLayoutId maps such a tag back to its R.layout
 * id through a HashMap in a nested class, and convertBrIdToString reads a two-entry name table.
 * Each table is filled once in a static initializer and only read afterwards.
 */
package com.bravirex.competitive;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravirex.competitive.databinding.ActivityAboutusBindingImpl;
import com.bravirex.competitive.databinding.ActivityActitivtyLoginBindingImpl;
import com.bravirex.competitive.databinding.ActivityActivtyProfileBindingImpl;
import com.bravirex.competitive.databinding.ActivityChangepasswordBindingImpl;
import com.bravirex.competitive.databinding.ActivityDashboardBindingImpl;
import com.bravirex.competitive.databinding.ActivityDownloadBindingImpl;
import com.bravirex.competitive.databinding.ActivityForgotPasswordBindingImpl;
import com.bravirex.competitive.databinding.ActivityFreevideosBindingImpl;
import com.bravirex.competitive.databinding.ActivityIndividualBindingImpl;
import com.bravirex.competitive.databinding.ActivityLiveBindingImpl;
import com.bravirex.competitive.databinding.ActivityLiveclassDetailsBindingImpl;
import com.bravirex.competitive.databinding.ActivityMobileBindingImpl;
import com.bravirex.competitive.databinding.ActivityMyCourseDetailsBindingImpl;
import com.bravirex.competitive.databinding.ActivityNewPasswordBindingImpl;
import com.bravirex.competitive.databinding.ActivityNotificationBindingImpl;
import com.bravirex.competitive.databinding.ActivityOtpBindingImpl;
import com.bravirex.competitive.databinding.ActivityPaymentBindingImpl;
import com.bravirex.competitive.databinding.ActivityProfileUpdateBindingImpl;
import com.bravirex.competitive.databinding.ActivityQuizInstructionBindingImpl;
import com.bravirex.competitive.databinding.ActivityRegistrationBindingImpl;
import com.bravirex.competitive.databinding.ActivityTermsBindingImpl;
import com.bravirex.competitive.databinding.ActivityUserDataBindingImpl;
import com.bravirex.competitive.databinding.FragmentFragContactBindingImpl;
import com.bravirex.competitive.databinding.FragmentFragCoursefilterBindingImpl;
import com.bravirex.competitive.databinding.FragmentFragCoursenotesBindingImpl;
import com.bravirex.competitive.databinding.FragmentFragCoursevideosBindingImpl;
import com.bravirex.competitive.databinding.FragmentFragFreeTestseriesBindingImpl;
import com.bravirex.competitive.databinding.FragmentFragFreevideoBindingImpl;
import com.bravirex.competitive.databinding.FragmentFragFulltopicTestBindingImpl;
import com.bravirex.competitive.databinding.FragmentFragHomeBindingImpl;
import com.bravirex.competitive.databinding.FragmentFragLiveclassBindingImpl;
import com.bravirex.competitive.databinding.FragmentFragLnotesdownloadBindingImpl;
import com.bravirex.competitive.databinding.FragmentFragMycourseVideoBindingImpl;
import com.bravirex.competitive.databinding.FragmentFragOnlineTestBindingImpl;
import com.bravirex.competitive.databinding.FragmentFragOurcourseBindingImpl;
import com.bravirex.competitive.databinding.FragmentFragPurchasedBindingImpl;
import com.bravirex.competitive.databinding.FragmentFragSearchBindingImpl;
import com.bravirex.competitive.databinding.FragmentFragSubcourseBindingImpl;
import com.bravirex.competitive.databinding.FragmentFragSubcourseNameBindingImpl;
import com.bravirex.competitive.databinding.FragmentFragSubcoursetestBindingImpl;
import com.bravirex.competitive.databinding.FragmentFragSubcoursevideoBindingImpl;
import com.bravirex.competitive.databinding.FragmentFragSubjTestBindingImpl;
import com.bravirex.competitive.databinding.FragmentFragTeacherBindingImpl;
import com.bravirex.competitive.databinding.FragmentFragTestseriesBindingImpl;
import com.bravirex.competitive.databinding.FragmentFragTopicTestBindingImpl;
import com.bravirex.competitive.databinding.FragmentFragViewAllBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, because every lookup reads static tables, so separate instances behave
 * the same. Each layout must be kept in step in four places: a LAYOUT_ constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 46 with no gaps and follow the alphabetical order of the
   * layout names in the static block below. '_' (code 95) sorts before any lowercase letter, so
   * the four names that begin with "activity__" take 1 to 4 and activity_aboutus comes fifth. Zero
   * must stay unused, because SparseIntArray.get returns 0 for a missing key and getDataBinder
   * reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 5;

  private static final int LAYOUT_ACTIVITYACTITIVTYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYACTIVTYPROFILE = 7;

  /**
   * Number 1 belongs to activity__changepassword, the first name in sort order. The constants are
   * declared in a different order from their values, so the values, not the declaration order,
   * decide which switch case runs.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 8;

  private static final int LAYOUT_ACTIVITYDOWNLOAD = 9;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYFREEVIDEOS = 10;

  private static final int LAYOUT_ACTIVITYINDIVIDUAL = 11;

  private static final int LAYOUT_ACTIVITYLIVE = 12;

  private static final int LAYOUT_ACTIVITYLIVECLASSDETAILS = 13;

  private static final int LAYOUT_ACTIVITYMOBILE = 14;

  private static final int LAYOUT_ACTIVITYMYCOURSEDETAILS = 15;

  private static final int LAYOUT_ACTIVITYNEWPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 16;

  private static final int LAYOUT_ACTIVITYOTP = 4;

  private static final int LAYOUT_ACTIVITYPAYMENT = 17;

  private static final int LAYOUT_ACTIVITYPROFILEUPDATE = 18;

  private static final int LAYOUT_ACTIVITYQUIZINSTRUCTION = 19;

  private static final int LAYOUT_ACTIVITYREGISTRATION = 20;

  private static final int LAYOUT_ACTIVITYTERMS = 21;

  private static final int LAYOUT_ACTIVITYUSERDATA = 22;

  /**
   * Fragment layouts continue the same sequence at 23, directly after the 22 activity layouts, so
   * activity and fragment numbers never overlap.
   */
  private static final int LAYOUT_FRAGMENTFRAGCONTACT = 23;

  private static final int LAYOUT_FRAGMENTFRAGCOURSEFILTER = 24;

  private static final int LAYOUT_FRAGMENTFRAGCOURSENOTES = 25;

  private static final int LAYOUT_FRAGMENTFRAGCOURSEVIDEOS = 26;

  private static final int LAYOUT_FRAGMENTFRAGFREETESTSERIES = 27;

  private static final int LAYOUT_FRAGMENTFRAGFREEVIDEO = 28;

  private static final int LAYOUT_FRAGMENTFRAGFULLTOPICTEST = 29;

  private static final int LAYOUT_FRAGMENTFRAGHOME = 30;

  private static final int LAYOUT_FRAGMENTFRAGLIVECLASS = 31;

  private static final int LAYOUT_FRAGMENTFRAGLNOTESDOWNLOAD = 32;

  private static final int LAYOUT_FRAGMENTFRAGMYCOURSEVIDEO = 33;

  private static final int LAYOUT_FRAGMENTFRAGONLINETEST = 34;

  private static final int LAYOUT_FRAGMENTFRAGOURCOURSE = 35;

  private static final int LAYOUT_FRAGMENTFRAGPURCHASED = 36;

  private static final int LAYOUT_FRAGMENTFRAGSEARCH = 37;

  private static final int LAYOUT_FRAGMENTFRAGSUBCOURSE = 38;

  private static final int LAYOUT_FRAGMENTFRAGSUBCOURSENAME = 39;

  private static final int LAYOUT_FRAGMENTFRAGSUBCOURSETEST = 40;

  private static final int LAYOUT_FRAGMENTFRAGSUBCOURSEVIDEO = 41;

  private static final int LAYOUT_FRAGMENTFRAGSUBJTEST = 42;

  private static final int LAYOUT_FRAGMENTFRAGTEACHER = 43;

  private static final int LAYOUT_FRAGMENTFRAGTESTSERIES = 44;

  private static final int LAYOUT_FRAGMENTFRAGTOPICTEST = 45;

  /**
   * 46 is both the highest local number and the count of layouts. A new layout would take 47,
   * which leaves the capacity hints of both lookup tables one short; that only costs a resize.
   */
  private static final int LAYOUT_FRAGMENTFRAGVIEWALL = 46;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The starting capacity
   * of 46 equals the number of entries put below, so filling the table needs no reallocation.
   * Lookups run a binary search over the sorted keys, and a key that was never put yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Put order has no effect on lookups, because SparseIntArray keeps its keys sorted. Each
    // R.layout id appears once, so no later put overwrites an earlier one. A layout that has a
    // case in getDataBinder but no entry here would never reach that case: the lookup would give 0
    // and the method would return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity__changepassword, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity__forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity__new_password, LAYOUT_ACTIVITYNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity__otp, LAYOUT_ACTIVITYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aboutus, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_actitivty__login, LAYOUT_ACTIVITYACTITIVTYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activty_profile, LAYOUT_ACTIVITYACTIVTYPROFILE);
    // For example, R.layout.activity_dashboard is stored with value 8, the number that selects the
    // ActivityDashboardBindingImpl case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download, LAYOUT_ACTIVITYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_freevideos, LAYOUT_ACTIVITYFREEVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_individual, LAYOUT_ACTIVITYINDIVIDUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_liveclass_details, LAYOUT_ACTIVITYLIVECLASSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobile, LAYOUT_ACTIVITYMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_course_details, LAYOUT_ACTIVITYMYCOURSEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_update, LAYOUT_ACTIVITYPROFILEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quiz_instruction, LAYOUT_ACTIVITYQUIZINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms, LAYOUT_ACTIVITYTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_data, LAYOUT_ACTIVITYUSERDATA);
    // From here on the keys are fragment layouts, numbered 23 to 46.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_contact, LAYOUT_FRAGMENTFRAGCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_coursefilter, LAYOUT_FRAGMENTFRAGCOURSEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_coursenotes, LAYOUT_FRAGMENTFRAGCOURSENOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_coursevideos, LAYOUT_FRAGMENTFRAGCOURSEVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_free_testseries, LAYOUT_FRAGMENTFRAGFREETESTSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_freevideo, LAYOUT_FRAGMENTFRAGFREEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_fulltopic_test, LAYOUT_FRAGMENTFRAGFULLTOPICTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_home, LAYOUT_FRAGMENTFRAGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_liveclass, LAYOUT_FRAGMENTFRAGLIVECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_lnotesdownload, LAYOUT_FRAGMENTFRAGLNOTESDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_mycourse_video, LAYOUT_FRAGMENTFRAGMYCOURSEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_online_test, LAYOUT_FRAGMENTFRAGONLINETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_ourcourse, LAYOUT_FRAGMENTFRAGOURCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_purchased, LAYOUT_FRAGMENTFRAGPURCHASED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_search, LAYOUT_FRAGMENTFRAGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_subcourse, LAYOUT_FRAGMENTFRAGSUBCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_subcourse_name, LAYOUT_FRAGMENTFRAGSUBCOURSENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_subcoursetest, LAYOUT_FRAGMENTFRAGSUBCOURSETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_subcoursevideo, LAYOUT_FRAGMENTFRAGSUBCOURSEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_subj_test, LAYOUT_FRAGMENTFRAGSUBJTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_teacher, LAYOUT_FRAGMENTFRAGTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_testseries, LAYOUT_FRAGMENTFRAGTESTSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_topic_test, LAYOUT_FRAGMENTFRAGTOPICTEST);
    // Last entry. The table now holds exactly 46 pairs, matching its starting capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frag_view_all, LAYOUT_FRAGMENTFRAGVIEWALL);
  }

  /**
   * Builds the binding for a single root view by going from resource id to local number, then
   * checking the tag, then running a switch case that constructs one binding class with the given
   * component and view. For example, layoutId = R.layout.activity_dashboard gives local number 8.
   * If view.getTag() is "layout/activity_dashboard_0", the result is a new
   * ActivityDashboardBindingImpl; any other non-null tag throws IllegalArgumentException. A
   * layoutId that is not in the table gives 0, and the method returns null without touching the
   * view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId was never put, which is why no local number may
    // be 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value lies between 1 and 46, so this positive test is the same as asking
    // whether layoutId is one of the mapped layouts.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be mapped, so an unmapped layout never
      // calls getTag. A null view with a mapped layoutId throws NullPointerException here.
      final Object tag = view.getTag();
      // A missing tag is an error for every mapped layout alike, so it is checked once before the
      // switch instead of in each case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 46 local numbers has its own case, and each case either returns or throws, so
      // control never leaves the switch for a mapped layout. The string literal sits on the left
      // of equals, so a tag that is not a String simply fails the comparison and reaches the
      // throw.
      switch(localizedLayoutId) {
        // Local number 1. The accepted tag is the layout name with a "layout/" prefix and a "_0"
        // suffix. The same string is this layout's key in InnerLayoutIdLookup.
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity__changepassword_0".equals(tag)) {
            return new ActivityChangepasswordBindingImpl(component, view);
          }
          // The message names the layout and includes the received tag. A view from one layout
          // passed with another layout's id therefore shows both names in the error.
          throw new IllegalArgumentException("The tag for activity__changepassword is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity__forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity__forgot_password is invalid. Received: " + tag);
        }
        // Local number 3. Like numbers 1, 2 and 4, its layout name has a double underscore after
        // "activity", and the tag keeps it.
        case  LAYOUT_ACTIVITYNEWPASSWORD: {
          if ("layout/activity__new_password_0".equals(tag)) {
            return new ActivityNewPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity__new_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTP: {
          if ("layout/activity__otp_0".equals(tag)) {
            return new ActivityOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity__otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_aboutus_0".equals(tag)) {
            return new ActivityAboutusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_aboutus is invalid. Received: " + tag);
        }
        // The tag keeps the double underscore of the layout name "activity_actitivty__login". The
        // spelling must match the resource name exactly, because equals compares character by
        // character.
        case  LAYOUT_ACTIVITYACTITIVTYLOGIN: {
          if ("layout/activity_actitivty__login_0".equals(tag)) {
            return new ActivityActitivtyLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_actitivty__login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVTYPROFILE: {
          if ("layout/activity_activty_profile_0".equals(tag)) {
            return new ActivityActivtyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activty_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOAD: {
          if ("layout/activity_download_0".equals(tag)) {
            return new ActivityDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREEVIDEOS: {
          if ("layout/activity_freevideos_0".equals(tag)) {
            return new ActivityFreevideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_freevideos is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINDIVIDUAL: {
          if ("layout/activity_individual_0".equals(tag)) {
            return new ActivityIndividualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_individual is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVE: {
          if ("layout/activity_live_0".equals(tag)) {
            return new ActivityLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVECLASSDETAILS: {
          if ("layout/activity_liveclass_details_0".equals(tag)) {
            return new ActivityLiveclassDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_liveclass_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOBILE: {
          if ("layout/activity_mobile_0".equals(tag)) {
            return new ActivityMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOURSEDETAILS: {
          if ("layout/activity_my_course_details_0".equals(tag)) {
            return new ActivityMyCourseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_course_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEUPDATE: {
          if ("layout/activity_profile_update_0".equals(tag)) {
            return new ActivityProfileUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUIZINSTRUCTION: {
          if ("layout/activity_quiz_instruction_0".equals(tag)) {
            return new ActivityQuizInstructionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quiz_instruction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTRATION: {
          if ("layout/activity_registration_0".equals(tag)) {
            return new ActivityRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMS: {
          if ("layout/activity_terms_0".equals(tag)) {
            return new ActivityTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
        }
        // Local number 22, the last activity layout.
        case  LAYOUT_ACTIVITYUSERDATA: {
          if ("layout/activity_user_data_0".equals(tag)) {
            return new ActivityUserDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_data is invalid. Received: " + tag);
        }
        // Local number 23 opens the fragment layouts. Their cases follow the same pattern with
        // "layout/fragment_frag_..._0" tags.
        case  LAYOUT_FRAGMENTFRAGCONTACT: {
          if ("layout/fragment_frag_contact_0".equals(tag)) {
            return new FragmentFragContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frag_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGCOURSEFILTER: {
          if ("layout/fragment_frag_coursefilter_0".equals(tag)) {
            return new FragmentFragCoursefilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frag_coursefilter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGCOURSENOTES: {
          if ("layout/fragment_frag_coursenotes_0".equals(tag)) {
            return new FragmentFragCoursenotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frag_coursenotes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGCOURSEVIDEOS: {
          if ("layout/fragment_frag_coursevideos_0".equals(tag)) {
            return new FragmentFragCoursevideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frag_coursevideos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGFREETESTSERIES: {
          if ("layout/fragment_frag_free_testseries_0".equals(tag)) {
            return new FragmentFragFreeTestseriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frag_free_testseries is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGFREEVIDEO: {
          if ("layout/fragment_frag_freevideo_0".equals(tag)) {
            return new FragmentFragFreevideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frag_freevideo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGFULLTOPICTEST: {
          if ("layout/fragment_frag_fulltopic_test_0".equals(tag)) {
            return new FragmentFragFulltopicTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frag_fulltopic_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGHOME: {
          if ("layout/fragment_frag_home_0".equals(tag)) {
            return new FragmentFragHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frag_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGLIVECLASS: {
          if ("layout/fragment_frag_liveclass_0".equals(tag)) {
            return new FragmentFragLiveclassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frag_liveclass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGLNOTESDOWNLOAD: {
          if ("layout/fragment_frag_lnotesdownload_0".equals(tag)) {
            return new FragmentFragLnotesdownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frag_lnotesdownload is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGMYCOURSEVIDEO: {
          if ("layout/fragment_frag_mycourse_video_0".equals(tag)) {
            return new FragmentFragMycourseVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frag_mycourse_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGONLINETEST: {
          if ("layout/fragment_frag_online_test_0".equals(tag)) {
            return new FragmentFragOnlineTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frag_online_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGOURCOURSE: {
          if ("layout/fragment_frag_ourcourse_0".equals(tag)) {
            return new FragmentFragOurcourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frag_ourcourse is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGPURCHASED: {
          if ("layout/fragment_frag_purchased_0".equals(tag)) {
            return new FragmentFragPurchasedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frag_purchased is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGSEARCH: {
          if ("layout/fragment_frag_search_0".equals(tag)) {
            return new FragmentFragSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frag_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGSUBCOURSE: {
          if ("layout/fragment_frag_subcourse_0".equals(tag)) {
            return new FragmentFragSubcourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frag_subcourse is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGSUBCOURSENAME: {
          if ("layout/fragment_frag_subcourse_name_0".equals(tag)) {
            return new FragmentFragSubcourseNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frag_subcourse_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGSUBCOURSETEST: {
          if ("layout/fragment_frag_subcoursetest_0".equals(tag)) {
            return new FragmentFragSubcoursetestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frag_subcoursetest is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGSUBCOURSEVIDEO: {
          if ("layout/fragment_frag_subcoursevideo_0".equals(tag)) {
            return new FragmentFragSubcoursevideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frag_subcoursevideo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGSUBJTEST: {
          if ("layout/fragment_frag_subj_test_0".equals(tag)) {
            return new FragmentFragSubjTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frag_subj_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGTEACHER: {
          if ("layout/fragment_frag_teacher_0".equals(tag)) {
            return new FragmentFragTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frag_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGTESTSERIES: {
          if ("layout/fragment_frag_testseries_0".equals(tag)) {
            return new FragmentFragTestseriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frag_testseries is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRAGTOPICTEST: {
          if ("layout/fragment_frag_topic_test_0".equals(tag)) {
            return new FragmentFragTopicTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frag_topic_test is invalid. Received: " + tag);
        }
        // Local number 46, the last case. A new layout needs its own case with the matching tag
        // literal; without one, its number would fall out of the switch and the method would
        // return null even though the layout is mapped.
        case  LAYOUT_FRAGMENTFRAGVIEWALL: {
          if ("layout/fragment_frag_view_all_0".equals(tag)) {
            return new FragmentFragViewAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frag_view_all is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every mapped number returns or throws inside
    // the switch. Null here means layoutId is not one of these 46 layouts.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. A null or empty array returns
   * null before any lookup. For a mapped layoutId the first view must carry a tag, or
   * RuntimeException is thrown. The switch below holds no cases, so every input that does not
   * throw returns null, whether the layout is mapped or not.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check comes first so that views[0] below cannot go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and the other array elements are never examined. A null
      // first element throws NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag to an R.layout id. For example, "layout/activity_terms_0"
   * returns R.layout.activity_terms. A null tag returns 0 without touching the map, and any string
   * not put in InnerLayoutIdLookup also returns 0. The first call touches InnerLayoutIdLookup,
   * which runs its static initializer.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an absent key, and unboxing null would throw
    // NullPointerException, so null is turned into 0 before the Integer is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a variable id in InnerBrLookup: 0 gives "_all", 1 gives "notspdf",
   * and any other id gives null, because SparseArray.get returns null for a missing key. The value
   * is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists one other mapper, the library's base-adapters DataBinderMapperImpl. It is written with
   * its fully qualified name because it shares this class's simple name. A new list and a new
   * mapper instance are created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so that, under Java class-initialization rules, its table is built on
   * the first use of sKeys rather than when the outer class loads. Only convertBrIdToString reads
   * it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries put below. Keys are variable ids and values are their
     * names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Ids must stay unique, because a second put with the same key would replace the first name.
      sKeys.put(0, "_all");
      sKeys.put(1, "notspdf");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, but keyed by tag string and holding R.layout ids rather
   * than local numbers. Every key must be spelled exactly like the literal checked in the matching
   * getDataBinder case, or getLayoutId and getDataBinder would disagree about the same layout.
   * Like InnerBrLookup, it is initialized on first use, here by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Starting capacity 46: HashMap rounds it up to a table of 64 slots, and with the default load
     * factor of 0.75 the resize threshold is 48. All 46 entries therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Every key is "layout/" plus the layout name plus "_0". For example,
      // activity__changepassword becomes "layout/activity__changepassword_0", which maps back to
      // R.layout.activity__changepassword.
      sKeys.put("layout/activity__changepassword_0", R.layout.activity__changepassword);
      sKeys.put("layout/activity__forgot_password_0", R.layout.activity__forgot_password);
      sKeys.put("layout/activity__new_password_0", R.layout.activity__new_password);
      sKeys.put("layout/activity__otp_0", R.layout.activity__otp);
      sKeys.put("layout/activity_aboutus_0", R.layout.activity_aboutus);
      sKeys.put("layout/activity_actitivty__login_0", R.layout.activity_actitivty__login);
      sKeys.put("layout/activity_activty_profile_0", R.layout.activity_activty_profile);
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_download_0", R.layout.activity_download);
      sKeys.put("layout/activity_freevideos_0", R.layout.activity_freevideos);
      sKeys.put("layout/activity_individual_0", R.layout.activity_individual);
      sKeys.put("layout/activity_live_0", R.layout.activity_live);
      sKeys.put("layout/activity_liveclass_details_0", R.layout.activity_liveclass_details);
      sKeys.put("layout/activity_mobile_0", R.layout.activity_mobile);
      sKeys.put("layout/activity_my_course_details_0", R.layout.activity_my_course_details);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_profile_update_0", R.layout.activity_profile_update);
      sKeys.put("layout/activity_quiz_instruction_0", R.layout.activity_quiz_instruction);
      sKeys.put("layout/activity_registration_0", R.layout.activity_registration);
      sKeys.put("layout/activity_terms_0", R.layout.activity_terms);
      sKeys.put("layout/activity_user_data_0", R.layout.activity_user_data);
      // Fragment tags start here and follow the same pattern as the activity tags above.
      sKeys.put("layout/fragment_frag_contact_0", R.layout.fragment_frag_contact);
      sKeys.put("layout/fragment_frag_coursefilter_0", R.layout.fragment_frag_coursefilter);
      sKeys.put("layout/fragment_frag_coursenotes_0", R.layout.fragment_frag_coursenotes);
      sKeys.put("layout/fragment_frag_coursevideos_0", R.layout.fragment_frag_coursevideos);
      sKeys.put("layout/fragment_frag_free_testseries_0", R.layout.fragment_frag_free_testseries);
      sKeys.put("layout/fragment_frag_freevideo_0", R.layout.fragment_frag_freevideo);
      sKeys.put("layout/fragment_frag_fulltopic_test_0", R.layout.fragment_frag_fulltopic_test);
      sKeys.put("layout/fragment_frag_home_0", R.layout.fragment_frag_home);
      sKeys.put("layout/fragment_frag_liveclass_0", R.layout.fragment_frag_liveclass);
      sKeys.put("layout/fragment_frag_lnotesdownload_0", R.layout.fragment_frag_lnotesdownload);
      sKeys.put("layout/fragment_frag_mycourse_video_0", R.layout.fragment_frag_mycourse_video);
      sKeys.put("layout/fragment_frag_online_test_0", R.layout.fragment_frag_online_test);
      sKeys.put("layout/fragment_frag_ourcourse_0", R.layout.fragment_frag_ourcourse);
      sKeys.put("layout/fragment_frag_purchased_0", R.layout.fragment_frag_purchased);
      sKeys.put("layout/fragment_frag_search_0", R.layout.fragment_frag_search);
      sKeys.put("layout/fragment_frag_subcourse_0", R.layout.fragment_frag_subcourse);
      sKeys.put("layout/fragment_frag_subcourse_name_0", R.layout.fragment_frag_subcourse_name);
      sKeys.put("layout/fragment_frag_subcoursetest_0", R.layout.fragment_frag_subcoursetest);
      sKeys.put("layout/fragment_frag_subcoursevideo_0", R.layout.fragment_frag_subcoursevideo);
      sKeys.put("layout/fragment_frag_subj_test_0", R.layout.fragment_frag_subj_test);
      sKeys.put("layout/fragment_frag_teacher_0", R.layout.fragment_frag_teacher);
      sKeys.put("layout/fragment_frag_testseries_0", R.layout.fragment_frag_testseries);
      sKeys.put("layout/fragment_frag_topic_test_0", R.layout.fragment_frag_topic_test);
      // Last of the 46 entries. The keys are the same 46 tag strings that the switch in
      // getDataBinder accepts, one per layout.
      sKeys.put("layout/fragment_frag_view_all_0", R.layout.fragment_frag_view_all);
    }
  }
}
