/*
 * Stores and reads the app's user, course, purchase and launch settings as typed key-value pairs
 * in one private SharedPreferences file. Every accessor opens that file through
 * getSharedPreferences using the static context field, which only the constructor assigns. A
 * Shared instance must therefore be created before any static getter or setter runs; until then
 * context is null and the call fails. Each setter writes one key and calls apply, and each getter
 * reads the same key with a default that varies by key. Four setters are instance methods and need
 * a Shared object, although their matching getters are static.
 */
package com.bravirex.competitive.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Shared {

    /**
     * The string values, not the constant names, are what is saved on disk, so changing a value
     * makes data stored under the old key unreachable.
     */
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String purchased = "purchased";
    private static final String SELECTCOURSEFILTER = "selectocursefilter";
    private static final String SELECTCOURSNAME = "selectcoursename";
    private static final String freevideo = "freevidoe";
    /**
     * The user id is saved under the key "auth_token", which is separate from the "token" key used
     * by getToken and setToken.
     */
    private static final String USERID = "auth_token";
    private static final String USER_NAME = "user_name";
    private static final String USER_EMAIL = "user_email";
    private static final String USER_MOBILE = "user_mobile";
    private static final String TOKEN = "token";
    private static final String PICKUPID = "pickupid";
    private static final String DROPID = "dropuid";
    private static final String USER_PROFILE = "user_profile";
    private static final String PAPERID = "paperid";
    /**
     * Because this field is static, every accessor shares it, and each new Shared instance
     * replaces it for all callers.
     */
    public static Context context;
    /**
     * Name of the single preferences file that holds every key in this class.
     */
    private static final String APP_SETTINGS = "gyangangas";
    private static final String INVITEFRIENDSCODE = "invitefrinds";
    private static final String USERTYPE = "usertype";
    private static final String INTRO = "intro";
    private static final String VIDEODATA = "videoData";
    private static final String SERVICE_ID = "service_id";
    private static final String WALLET_MONEY = "wallet_money";
    private static final String PAYMENTUSERS = "paymnetuser";

    private static final String COUNTTICKER = "countTicker";

    /**
     * Assigns the static context through this, so the value is global rather than per instance; it
     * must run once before any static method is used.
     */
    public Shared(Context context) {
        this.context = context;
    }

    /**
     * Opens the file in MODE_PRIVATE; the platform returns the same cached SharedPreferences
     * object for a given name, so repeated calls here are cheap.
     */
    public static SharedPreferences getSharedPreferences(Context ctx) {
        return ctx.getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a getter
     * called right afterwards already sees the new value.
     */
    public static void setVideodata(String videodata) {
        SharedPreferences editor = getSharedPreferences(context);
        SharedPreferences.Editor edit = editor.edit();
        edit.putString(VIDEODATA, videodata);
        edit.apply();
    }

    public static String getVideodata() {
        SharedPreferences mPrefs = getSharedPreferences(context);
        // When the key is missing this returns "[]" rather than "", unlike the other string
        // getters.
        String Data = mPrefs.getString(VIDEODATA, "[]");
        return Data;
    }

    //    purchased
    public static void setPurchased(boolean isPurchased) {
        SharedPreferences editor = getSharedPreferences(context);
        SharedPreferences.Editor edit = editor.edit();
        edit.putBoolean(purchased, isPurchased);
        edit.apply();
    }

    public static boolean getpurchased() {
        SharedPreferences mPrefs = getSharedPreferences(context);
        // Returns false until setPurchased has stored a value.
        boolean Data = mPrefs.getBoolean(purchased, false);
        return Data;
    }

    //    SELECTCOURSEFILTER
    public static void setSelectcoursefilter(String courseFilter) {
        SharedPreferences editor = getSharedPreferences(context);
        SharedPreferences.Editor edit = editor.edit();
        edit.putString(SELECTCOURSEFILTER, courseFilter);
        edit.apply();
    }

    public static String getSelectcoursefilter() {
        SharedPreferences mPrefs = getSharedPreferences(context);
        // An unset filter comes back as an empty string, not null, so it shows up as isEmpty
        // rather than as null.
        String Data = mPrefs.getString(SELECTCOURSEFILTER, "");
        return Data;
    }

    //    SELECTCOURSNAME
    public static void setSelectcoursname(String courseName) {
        SharedPreferences editor = getSharedPreferences(context);
        SharedPreferences.Editor edit = editor.edit();
        edit.putString(SELECTCOURSNAME, courseName);
        edit.apply();
    }

    public static String getSelectcoursname() {
        SharedPreferences mPrefs = getSharedPreferences(context);
        String Data = mPrefs.getString(SELECTCOURSNAME, "");
        return Data;
    }

    //    FREEVIDEOID
    public static void setFreevideo(String freeVideo) {
        SharedPreferences editor = getSharedPreferences(context);
        SharedPreferences.Editor edit = editor.edit();
        edit.putString(freevideo, freeVideo);
        edit.apply();
    }

    public static String getFreevideo() {
        SharedPreferences mPrefs = getSharedPreferences(context);
        String Data = mPrefs.getString(freevideo, "");
        return Data;
    }

    //    FIRST TIME
    public static void setFirstTimeLaunch(boolean loggedIn) {
        SharedPreferences editor = getSharedPreferences(context);
        SharedPreferences.Editor edit = editor.edit();
        // Writes the passed boolean under "IsFirstTimeLaunch", which isFirstTimeLaunch reads back.
        edit.putBoolean(IS_FIRST_TIME_LAUNCH, loggedIn);
        edit.apply();
    }

    public static boolean isFirstTimeLaunch() {
        SharedPreferences mPrefs = getSharedPreferences(context);
        // Defaults to false, so on a fresh install this reports false until
        // setFirstTimeLaunch(true) has run.
        boolean Data = mPrefs.getBoolean(IS_FIRST_TIME_LAUNCH, false);
        return Data;
    }

    //    USERID
    public static void setUserid(String userid) {
        SharedPreferences editor = getSharedPreferences(context);
        SharedPreferences.Editor edit = editor.edit();
        edit.putString(USERID, userid);
        edit.apply();
    }

    public static String getUserid() {
        SharedPreferences mPrefs = getSharedPreferences(context);
        String Data = mPrefs.getString(USERID, "");
        return Data;
    }

//    USER NAME

    public static void setUserName(String name) {
        SharedPreferences editor = getSharedPreferences(context);
        SharedPreferences.Editor edit = editor.edit();
        edit.putString(USER_NAME, name);
        edit.apply();
    }

    public static String getUserName() {
        SharedPreferences mPrefs = getSharedPreferences(context);
        String Data = mPrefs.getString(USER_NAME, "");
        return Data;
    }
//    USER MOBILE

    public static void setUserMobile(String mobile) {
        SharedPreferences editor = getSharedPreferences(context);
        SharedPreferences.Editor edit = editor.edit();
        edit.putString(USER_MOBILE, mobile);
        edit.apply();
    }

    public static String getUserMobile() {
        SharedPreferences mPrefs = getSharedPreferences(context);
        String Data = mPrefs.getString(USER_MOBILE, "");
        return Data;
    }

    //    USER EMAIL

    public static void setUserEmail(String email) {
        SharedPreferences editor = getSharedPreferences(context);
        SharedPreferences.Editor edit = editor.edit();
        edit.putString(USER_EMAIL, email);
        edit.apply();
    }

    public static String getUserEmail() {
        SharedPreferences mPrefs = getSharedPreferences(context);
        String Data = mPrefs.getString(USER_EMAIL, "");
        return Data;
    }

    //    TOKEN

    public static String getToken() {
        SharedPreferences mPrefs = getSharedPreferences(context);
        String Data = mPrefs.getString(TOKEN, "");
        return Data;
    }

    public static void setToken(String token) {
        SharedPreferences editor = getSharedPreferences(context);
        SharedPreferences.Editor edit = editor.edit();
        edit.putString(TOKEN, token);
        edit.apply();
    }

    public static String getUserProfile() {
        SharedPreferences mPrefs = getSharedPreferences(context);
        String Data = mPrefs.getString(USER_PROFILE, "");
        return Data;
    }

    public static void setUserProfile(String userprofile) {
        SharedPreferences editor = getSharedPreferences(context);
        SharedPreferences.Editor edit = editor.edit();
        edit.putString(USER_PROFILE, userprofile);
        edit.apply();
    }


    //pickupid
    public static String getPickupid() {
        SharedPreferences mPrefs = getSharedPreferences(context);
        // Unlike the other string getters, this one defaults to null, so callers must null-check
        // the result when no pickup id has been saved.
        String Data = mPrefs.getString(PICKUPID, null);
        return Data;
    }

    public static void setPickupid(String pickupid) {
        SharedPreferences editor = getSharedPreferences(context);
        SharedPreferences.Editor edit = editor.edit();
        edit.putString(PICKUPID, pickupid);
        edit.apply();
    }
    //    DROPID

    public static String getDropid() {
        SharedPreferences mPrefs = getSharedPreferences(context);
        // Defaults to an empty string, in contrast to getPickupid's null.
        String Data = mPrefs.getString(DROPID, "");
        return Data;
    }

    public static void setDropid(String dropid) {
        SharedPreferences editor = getSharedPreferences(context);
        SharedPreferences.Editor edit = editor.edit();
        edit.putString(DROPID, dropid);
        edit.apply();
    }
    //    PAPERID

    public static String getPaperid() {
        SharedPreferences mPrefs = getSharedPreferences(context);
        String Data = mPrefs.getString(PAPERID, "");
        return Data;
    }

    /**
     * This is an instance method, so it needs a Shared object even though getPaperid is static;
     * both use the same static context.
     */
    public void setPaperid(String paperid) {
        SharedPreferences editor = getSharedPreferences(context);
        SharedPreferences.Editor edit = editor.edit();
        edit.putString(PAPERID, paperid);
        edit.apply();
    }


    //   INVITE FRIENDS

    public static String getInvitefriendscode() {
        SharedPreferences mPrefs = getSharedPreferences(context);
        String Data = mPrefs.getString(INVITEFRIENDSCODE, "");
        return Data;
    }

    /**
     * Also an instance method; it writes the key that the static getInvitefriendscode reads.
     */
    public void setInvitefriendscode(String inviteCode) {
        SharedPreferences editor = getSharedPreferences(context);
        SharedPreferences.Editor edit = editor.edit();
        edit.putString(INVITEFRIENDSCODE, inviteCode);
        edit.apply();
    }

    //    COUNT TICKER

    public static int getCountticker() {
        SharedPreferences mPrefs = getSharedPreferences(context);
        // Returns 0 when no count has been stored.
        int Data = mPrefs.getInt(COUNTTICKER, 0);
        return Data;
    }

    /**
     * Overwrites the stored count; to increment it, a caller has to read getCountticker first and
     * write back the new value.
     */
    public static void setCountticker(int countTicker) {
        SharedPreferences editor = getSharedPreferences(context);
        SharedPreferences.Editor edit = editor.edit();
        edit.putInt(COUNTTICKER, countTicker);
        edit.apply();
    }

    //    USER TYPE

    public static int getUserType() {
        SharedPreferences mPrefs = getSharedPreferences(context);
        // Defaults to 2 when no user type has been saved, so a new install sees 2 rather than 0.
        int Data = mPrefs.getInt(USERTYPE, 2);
        return Data;
    }

    public static void setUsertype(int userType) {
        SharedPreferences editor = getSharedPreferences(context);
        SharedPreferences.Editor edit = editor.edit();
        edit.putInt(USERTYPE, userType);
        edit.apply();
    }

    //    INTRO LAUNCH

    public void setFirstTimeLaunchINTRO(boolean isFirstTime) {
        SharedPreferences editor = getSharedPreferences(context);
        SharedPreferences.Editor edit = editor.edit();
        edit.putBoolean(INTRO, isFirstTime);
        edit.apply();
    }

    public static boolean isFirstTimeLaunchINTRO() {
        SharedPreferences mPrefs = getSharedPreferences(context);
        boolean Data = mPrefs.getBoolean(INTRO, false);
        return Data;
    }

    //    SERVICE ID

    public void setServiceId(String serviceid) {
        SharedPreferences editor = getSharedPreferences(context);
        SharedPreferences.Editor edit = editor.edit();
        edit.putString(SERVICE_ID, serviceid);
        edit.apply();
    }

    public static String getServiceId() {
        SharedPreferences mPrefs = getSharedPreferences(context);
        // Defaults to the string "2", so a missing key never yields an empty string here.
        String Data = mPrefs.getString(SERVICE_ID, "2");
        return Data;
    }

    //    WALLET MONEY

    public static void setWalletMoney(float money) {
        // The amount is written with putFloat and read with getFloat, so it has to be stored
        // through this method; a value of another type under the same key makes getFloat throw
        // ClassCastException.
        SharedPreferences editor = getSharedPreferences(context);
        SharedPreferences.Editor edit = editor.edit();
        edit.putFloat(WALLET_MONEY, money);
        edit.apply();
    }

    public static float getWalletMoney() {
        SharedPreferences mPrefs = getSharedPreferences(context);
        // Returns 0 when nothing has been saved.
        float Data = mPrefs.getFloat(WALLET_MONEY, 0);
        return Data;
    }

    //    PAYMENT USER

    public static void setPaymentusers(boolean isPaymentUser) {
        SharedPreferences editor = getSharedPreferences(context);
        SharedPreferences.Editor edit = editor.edit();
        edit.putBoolean(PAYMENTUSERS, isPaymentUser);
        edit.apply();
    }

    public static boolean isPaymentUser() {
        SharedPreferences mPrefs = getSharedPreferences(context);
        // Defaults to false until setPaymentusers stores a value under "paymnetuser".
        boolean Data = mPrefs.getBoolean(PAYMENTUSERS, false);
        return Data;
    }
}
