/*
 * Integer resource identifiers for the sign-in button icon and text images, their focused, normal,
 * normal-background and disabled forms, the open-on-phone image and two small 18-size images.
 */
package d.l.a.a.a;

public final class b_2 {

    public static final int common_full_open_on_phone       = 2131231041;
    public static final int common_google_signin_btn_icon_dark      = 2131231042;
    public static final int common_google_signin_btn_icon_light     = 2131231047;
    public static final int common_google_signin_btn_text_dark      = 2131231051;
    public static final int common_google_signin_btn_text_light     = 2131231056;
    /**
     * Values follow the alphabetical order of the names rather than the order of declaration:
     * icon_dark 2131231042 is followed by icon_dark_focused 2131231043, icon_dark_normal
     * 2131231044 and icon_dark_normal_background 2131231045, then icon_disabled 2131231046 comes
     * before icon_light 2131231047.
     */
    public static final int common_google_signin_btn_icon_dark_focused   = 2131231043;
    public static final int common_google_signin_btn_icon_dark_normal    = 2131231044;
    public static final int common_google_signin_btn_icon_dark_normal_background     = 2131231045;
    public static final int common_google_signin_btn_icon_disabled                   = 2131231046;
    public static final int common_google_signin_btn_icon_light_focused              = 2131231048;
    public static final int common_google_signin_btn_icon_light_normal               = 2131231049;
    public static final int common_google_signin_btn_icon_light_normal_background    = 2131231050;
    public static final int common_google_signin_btn_text_dark_focused               = 2131231052;
    public static final int common_google_signin_btn_text_dark_normal                = 2131231053;
    public static final int common_google_signin_btn_text_dark_normal_background     = 2131231054;
    public static final int common_google_signin_btn_text_disabled                   = 2131231055;
    public static final int common_google_signin_btn_text_light_focused              = 2131231057;
    public static final int common_google_signin_btn_text_light_normal               = 2131231058;
    public static final int common_google_signin_btn_text_light_normal_background    = 2131231059;
    /**
     * These two sit apart from the sign-in block, at 2131231270 and 2131231271.
     */
    public static final int googleg_disabled_color_18 = 2131231270;
    public static final int googleg_standard_color_18 = 2131231271;

}
