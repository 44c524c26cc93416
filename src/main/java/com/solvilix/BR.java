package com.solvilix;

/** The ids the data binding compiler gives the @Bindable properties and the layout variable mview. */
public class BR {
  public static final int _all = 0;
  public static final int completedDate = 1;
  public static final int completionDate = 2;
  public static final int confirmPassword = 3;
  public static final int currentPassword = 4;
  public static final int email = 5;
  public static final int firstName = 6;
  public static final int goalDescription = 7;
  public static final int goalName = 8;
  public static final int lastName = 9;
  public static final int mview = 10;
  public static final int newPassword = 11;
  public static final int password = 12;
  public static final int reEnterPassword = 13;
}
