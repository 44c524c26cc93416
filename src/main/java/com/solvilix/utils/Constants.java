/*
 * Holds shared string keys and values as static fields, and all but FINDFAMILY are non-final, so
 * any assignment changes the value for every later reader.
 */
package com.solvilix.utils;

public class Constants {
    public static String BROADCAST_NOTIF = "BroadcastNotifAction";
    public static String DeviceToken = "deviceToken";
    public static String DeviceId = "DeviceId";
    public static String OTP = "otp";
    public static String GoalId = "goal_id";
    public static String Token = "token";
    public static String name = "name";
    public static String DeviceType = "1";
    public static String FbToken = "FbToken";
    public static Integer PERMISSIONS_MULTIPLE_REQUEST = 123;
    /**
     * Holds the string "false", not a boolean, so callers must compare it as text.
     */
    public static String CategoriesStatus = "false";
    public static String SocialLoginStatus = "SocialLoginStatus";
    public static String PushNotificationStatus = "NotificationStatus";
    public static String CATEGORYDATA = "CATEGORYDATA";
    public static String SELECTCATEGORY = "SELECTCATEGORY";

    public static String IS_BILLING_ACTIVE = "ISBILLINGACTVIVE";

    /**
     * Kept in memory only, apart from the IS_BILLING_ACTIVE string above; it resets to false
     * whenever the class is loaded again.
     */
    public static boolean IS_BILLING_ACTIVATED=false;
    public static String ItemPosition="itemPosition";
    public static String Theme="theme";
    public static String SelectedFontPosition ="selected_font";
    public static final String FINDFAMILY="find_family";

}
