/*
 * Resolves data-binding layouts to their binding classes and answers the reverse lookups the data
 * binding runtime asks for. getDataBinder turns a layout resource id into a small local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the matching binding
 * class. getLayoutId goes from a tag string back to the resource id through InnerLayoutIdLookup,
 * and convertBrIdToString turns a BR id into its property name through InnerBrLookup. The
 * resource-id table, the switch and the tag table all cover the same 27 layouts with matching
 * tags, and collectDependencies chains in the base-adapters mapper.
 */
package com.solvilix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solvilix.databinding.*;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Maps each data-binding layout of the app to its binding class, as AGP's data binding compiler would. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 must stay
   * free to mean not one of these layouts.
   */
  private static final int LAYOUT_ACTIVITYADDNEWGOAL = 1;
  private static final int LAYOUT_ACTIVITYCATEGORIES = 2;
  private static final int LAYOUT_ACTIVITYCHANGECATEGORY = 3;
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 4;
  private static final int LAYOUT_ACTIVITYCHANGETHEME = 5;
  private static final int LAYOUT_ACTIVITYGOALTITLE = 6;
  private static final int LAYOUT_ACTIVITYLOGIN = 7;
  private static final int LAYOUT_ACTIVITYMAIN = 8;
  private static final int LAYOUT_ACTIVITYNEEDEXTENSION = 9;
  private static final int LAYOUT_ACTIVITYSIGNUP = 10;
  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 11;
  private static final int LAYOUT_ACTIVITYTHEME = 12;
  private static final int LAYOUT_DIALOGFOREMAIL = 13;
  private static final int LAYOUT_FRAGMENTABOUTUS = 14;
  private static final int LAYOUT_FRAGMENTFEEDBACK = 15;
  private static final int LAYOUT_FRAGMENTGOAL = 16;
  private static final int LAYOUT_FRAGMENTHISTORY = 17;
  private static final int LAYOUT_FRAGMENTHOME = 18;
  private static final int LAYOUT_FRAGMENTPRIVACYPOLICY = 19;
  private static final int LAYOUT_FRAGMENTPUSHNOTIFICATIONS = 20;
  private static final int LAYOUT_FRAGMENTSETTINGS = 21;
  private static final int LAYOUT_FRAGMENTTERMSCONDITIONS = 22;
  private static final int LAYOUT_ITEMCATEGORY = 23;
  private static final int LAYOUT_ITEMGOAL = 24;
  private static final int LAYOUT_ITEMHISTORY = 25;
  private static final int LAYOUT_ITEMNOTIFICATION = 26;
  private static final int LAYOUT_ITEMTHEME = 27;

  /**
   * The capacity of 27 matches the number of layouts. The keys are R.layout ids, which the build
   * assigns, so the table is filled at class load instead of using constant keys.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Adding a layout needs three matching edits: an entry here, a case in getDataBinder, and its
    // tag in InnerLayoutIdLookup; missing the first makes getDataBinder return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvilix.R.layout.activity_add_new_goal, LAYOUT_ACTIVITYADDNEWGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvilix.R.layout.activity_categories, LAYOUT_ACTIVITYCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvilix.R.layout.activity_change_category, LAYOUT_ACTIVITYCHANGECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvilix.R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvilix.R.layout.activity_change_theme, LAYOUT_ACTIVITYCHANGETHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvilix.R.layout.activity_goal_title, LAYOUT_ACTIVITYGOALTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvilix.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvilix.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvilix.R.layout.activity_need_extension, LAYOUT_ACTIVITYNEEDEXTENSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvilix.R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvilix.R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvilix.R.layout.activity_theme, LAYOUT_ACTIVITYTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvilix.R.layout.dialog_for_email, LAYOUT_DIALOGFOREMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvilix.R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvilix.R.layout.fragment_feed_back, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvilix.R.layout.fragment_goal, LAYOUT_FRAGMENTGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvilix.R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvilix.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvilix.R.layout.fragment_privacy_policy, LAYOUT_FRAGMENTPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvilix.R.layout.fragment_push_notifications, LAYOUT_FRAGMENTPUSHNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvilix.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvilix.R.layout.fragment_terms_conditions, LAYOUT_FRAGMENTTERMSCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvilix.R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvilix.R.layout.item_goal, LAYOUT_ITEMGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvilix.R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvilix.R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvilix.R.layout.item_theme, LAYOUT_ITEMTHEME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table yields 0, which skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The root of each of these layouts carries a tag of the form "layout/<name>_0"; the tag
      // decides whether the view matches the layout id it is claimed to be.
      final Object tag = view.getTag();
      if (tag == null) {
        // A root with no tag is an error rather than a null result, because the layout id was
        // recognised but the view does not carry binding information.
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.item_goal maps to 24, which selects LAYOUT_ITEMGOAL; the tag must
      // then be exactly "layout/item_goal_0" to build an ItemGoalBindingImpl.
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYADDNEWGOAL:
          // equals is called on the literal, so a tag that is not a String, or a different string,
          // does not match and falls through to the throw.
          if ("layout/activity_add_new_goal_0".equals(tag)) {
            return new ActivityAddNewGoalBindingImpl(component, view);
          }
          // A wrong tag throws instead of returning null, so a mismatched view and layout id
          // surfaces as a crash at bind time rather than a screen left unbound.
          throw new IllegalArgumentException("The tag for activity_add_new_goal is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYCATEGORIES:
          if ("layout/activity_categories_0".equals(tag)) {
            return new ActivityCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_categories is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYCHANGECATEGORY:
          if ("layout/activity_change_category_0".equals(tag)) {
            return new ActivityChangeCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_category is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYCHANGEPASSWORD:
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYCHANGETHEME:
          if ("layout/activity_change_theme_0".equals(tag)) {
            return new ActivityChangeThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_theme is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYGOALTITLE:
          if ("layout/activity_goal_title_0".equals(tag)) {
            return new ActivityGoalTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goal_title is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYLOGIN:
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYMAIN:
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYNEEDEXTENSION:
          if ("layout/activity_need_extension_0".equals(tag)) {
            return new ActivityNeedExtensionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_need_extension is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYSIGNUP:
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYSUBSCRIPTION:
          if ("layout/activity_subscription_0".equals(tag)) {
            // activity_subscription is bound by SubscribeDataBindingImpl, not an Activity-named
            // class, so code for this screen must use that binding class name.
            return new SubscribeDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYTHEME:
          if ("layout/activity_theme_0".equals(tag)) {
            return new ActivityThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme is invalid. Received: " + tag);
        case LAYOUT_DIALOGFOREMAIL:
          if ("layout/dialog_for_email_0".equals(tag)) {
            return new DialogForEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_for_email is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTABOUTUS:
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTFEEDBACK:
          if ("layout/fragment_feed_back_0".equals(tag)) {
            return new FragmentFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_back is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTGOAL:
          if ("layout/fragment_goal_0".equals(tag)) {
            return new FragmentGoalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goal is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTHISTORY:
          if ("layout/fragment_history_0".equals(tag)) {
            // Each case returns or throws, so no case falls through into the next one.
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTHOME:
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTPRIVACYPOLICY:
          if ("layout/fragment_privacy_policy_0".equals(tag)) {
            return new FragmentPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTPUSHNOTIFICATIONS:
          if ("layout/fragment_push_notifications_0".equals(tag)) {
            return new FragmentPushNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_push_notifications is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTSETTINGS:
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTTERMSCONDITIONS:
          if ("layout/fragment_terms_conditions_0".equals(tag)) {
            return new FragmentTermsConditionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_conditions is invalid. Received: " + tag);
        case LAYOUT_ITEMCATEGORY:
          if ("layout/item_category_0".equals(tag)) {
            // The item_ layouts use the same tag check as screens; the root of every inflated item
            // view must carry its tag.
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        case LAYOUT_ITEMGOAL:
          if ("layout/item_goal_0".equals(tag)) {
            return new ItemGoalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goal is invalid. Received: " + tag);
        case LAYOUT_ITEMHISTORY:
          if ("layout/item_history_0".equals(tag)) {
            return new ItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        case LAYOUT_ITEMNOTIFICATION:
          if ("layout/item_notification_0".equals(tag)) {
            return new ItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        case LAYOUT_ITEMTHEME:
          if ("layout/item_theme_0".equals(tag)) {
            return new ItemThemeBindingImpl(component, view);
          }
          // The last case also ends in a throw, so the only way out of the switch without a
          // binding is an exception.
          throw new IllegalArgumentException("The tag for item_theme is invalid. Received: " + tag);
      }
    }
    // A null result means this mapper has no binding for the id, whether the id was unknown or the
    // lookup gave 0.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is bound from several root views, so this form returns null for every id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0, the same answer as any unknown tag.
    if (tag == null) {
      return 0;
    }
    // Lookup uses the full tag string, e.g. "layout/fragment_home_0" yields
    // R.layout.fragment_home.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, since unboxing a missing key's null would throw;
    // unknown tags return 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 13.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Returns the base-adapters mapper as this mapper's one dependency, so the layouts and BR ids
    // it knows are reachable alongside these.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, this table is built on the first call to convertBrIdToString, not
   * when the mapper itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 14 covers ids 0 through 13, one per BR field.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Keys and names must match the BR field values exactly, e.g. BR.mview is 10 and 10 maps to
      // "mview"; _all at 0 is the id for every property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "completedDate");
      sKeys.put(2, "completionDate");
      sKeys.put(3, "confirmPassword");
      sKeys.put(4, "currentPassword");
      sKeys.put(5, "email");
      sKeys.put(6, "firstName");
      sKeys.put(7, "goalDescription");
      sKeys.put(8, "goalName");
      sKeys.put(9, "lastName");
      sKeys.put(10, "mview");
      sKeys.put(11, "newPassword");
      sKeys.put(12, "password");
      sKeys.put(13, "reEnterPassword");
    }
  }

  /**
   * Also a holder class, built on the first call to getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings rather than ids, so this direction needs a HashMap instead of a
     * SparseIntArray.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each tag here must equal the string getDataBinder checks for the same layout, or the two
      // directions disagree.
      sKeys.put("layout/activity_add_new_goal_0", com.solvilix.R.layout.activity_add_new_goal);
      sKeys.put("layout/activity_categories_0", com.solvilix.R.layout.activity_categories);
      sKeys.put("layout/activity_change_category_0", com.solvilix.R.layout.activity_change_category);
      sKeys.put("layout/activity_change_password_0", com.solvilix.R.layout.activity_change_password);
      sKeys.put("layout/activity_change_theme_0", com.solvilix.R.layout.activity_change_theme);
      sKeys.put("layout/activity_goal_title_0", com.solvilix.R.layout.activity_goal_title);
      sKeys.put("layout/activity_login_0", com.solvilix.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.solvilix.R.layout.activity_main);
      sKeys.put("layout/activity_need_extension_0", com.solvilix.R.layout.activity_need_extension);
      sKeys.put("layout/activity_sign_up_0", com.solvilix.R.layout.activity_sign_up);
      sKeys.put("layout/activity_subscription_0", com.solvilix.R.layout.activity_subscription);
      sKeys.put("layout/activity_theme_0", com.solvilix.R.layout.activity_theme);
      sKeys.put("layout/dialog_for_email_0", com.solvilix.R.layout.dialog_for_email);
      sKeys.put("layout/fragment_about_us_0", com.solvilix.R.layout.fragment_about_us);
      sKeys.put("layout/fragment_feed_back_0", com.solvilix.R.layout.fragment_feed_back);
      sKeys.put("layout/fragment_goal_0", com.solvilix.R.layout.fragment_goal);
      sKeys.put("layout/fragment_history_0", com.solvilix.R.layout.fragment_history);
      sKeys.put("layout/fragment_home_0", com.solvilix.R.layout.fragment_home);
      sKeys.put("layout/fragment_privacy_policy_0", com.solvilix.R.layout.fragment_privacy_policy);
      sKeys.put("layout/fragment_push_notifications_0", com.solvilix.R.layout.fragment_push_notifications);
      sKeys.put("layout/fragment_settings_0", com.solvilix.R.layout.fragment_settings);
      sKeys.put("layout/fragment_terms_conditions_0", com.solvilix.R.layout.fragment_terms_conditions);
      sKeys.put("layout/item_category_0", com.solvilix.R.layout.item_category);
      sKeys.put("layout/item_goal_0", com.solvilix.R.layout.item_goal);
      sKeys.put("layout/item_history_0", com.solvilix.R.layout.item_history);
      sKeys.put("layout/item_notification_0", com.solvilix.R.layout.item_notification);
      // The entry count must stay at 27 to match the other two tables.
      sKeys.put("layout/item_theme_0", com.solvilix.R.layout.item_theme);
    }
  }
}
