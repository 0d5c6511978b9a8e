/*
 * Holds int constants that name drawable resources: sign-in button images in light and dark
 * variants across normal, focus, pressed and disabled states, plus-one icons in four sizes, and
 * two "powered by" images. The class has no methods or instance state; code reads the fields
 * directly as identifiers.
 */
package com.google.android.gms;

/**
 * Each field is a compile-time constant, so javac copies its value into any class that reads it;
 * changing a value here only reaches callers once they are recompiled.
 */
public final class R$drawable {
  /**
   * The twelve sign-in text fields take each value from 2130837656 to 2130837667 exactly once, but
   * they are not declared in value order.
   */
  public static final int common_signin_btn_text_disabled_focus_dark = 2130837658;

  public static final int common_signin_btn_icon_pressed_dark = 2130837654;

  /**
   * The four plus-one fields cover 2130837716 through 2130837719 with no gaps or repeats.
   */
  public static final int ic_plusone_medium_off_client = 2130837716;

  /**
   * The dark and light "powered by" values are adjacent, 2130837746 and 2130837747.
   */
  public static final int powered_by_google_dark = 2130837746;

  public static final int common_signin_btn_icon_disabled_dark = 2130837645;

  public static final int common_signin_btn_text_focus_light = 2130837662;

  public static final int common_signin_btn_text_normal_dark = 2130837664;

  public static final int ic_plusone_tall_off_client = 2130837719;

  public static final int common_signin_btn_text_pressed_dark = 2130837666;

  public static final int common_signin_btn_icon_focus_dark = 2130837649;

  public static final int common_signin_btn_icon_pressed_light = 2130837655;

  public static final int common_signin_btn_icon_normal_dark = 2130837652;

  public static final int common_signin_btn_text_disabled_focus_light = 2130837659;

  public static final int common_signin_btn_text_focus_dark = 2130837661;

  public static final int common_signin_btn_text_pressed_light = 2130837667;

  public static final int common_signin_btn_icon_normal_light = 2130837653;

  public static final int common_signin_btn_text_light = 2130837663;

  public static final int common_signin_btn_icon_disabled_light = 2130837648;

  public static final int common_signin_btn_text_disabled_dark = 2130837657;

  public static final int common_signin_btn_icon_disabled_focus_light = 2130837647;

  public static final int common_signin_btn_text_normal_light = 2130837665;

  public static final int powered_by_google_light = 2130837747;

  public static final int common_signin_btn_icon_light = 2130837651;

  public static final int common_signin_btn_text_disabled_light = 2130837660;

  public static final int common_signin_btn_icon_disabled_focus_dark = 2130837646;

  public static final int ic_plusone_small_off_client = 2130837717;

  public static final int common_signin_btn_text_dark = 2130837656;

  public static final int ic_plusone_standard_off_client = 2130837718;

  public static final int common_signin_btn_icon_focus_light = 2130837650;

  /**
   * Together with the other eleven sign-in icon fields, this one covers each value from 2130837644
   * to 2130837655 exactly once.
   */
  public static final int common_signin_btn_icon_dark = 2130837644;
}
