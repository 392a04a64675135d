/*
 * Integer resource identifiers for the sign-in button text colors and tint, in dark and light
 * variants with default, disabled, focused and pressed states.
 */
package d.l.a.a.a;

public final class a_2 {

    /**
     * The values run in sequence: each plain entry comes right before its four states, as
     * text_dark 2131099727 then dark_default 2131099728 through dark_pressed 2131099731.
     */
    public static final int common_google_signin_btn_text_dark  = 2131099727;
    public static final int common_google_signin_btn_text_light = 2131099732;
    public static final int common_google_signin_btn_text_dark_default   = 2131099728;
    public static final int common_google_signin_btn_text_dark_disabled  = 2131099729;
    public static final int common_google_signin_btn_text_dark_focused   = 2131099730;
    public static final int common_google_signin_btn_text_dark_pressed   = 2131099731;
    public static final int common_google_signin_btn_text_light_default  = 2131099733;
    public static final int common_google_signin_btn_text_light_disabled = 2131099734;
    public static final int common_google_signin_btn_text_light_focused  = 2131099735;
    public static final int common_google_signin_btn_text_light_pressed  = 2131099736;
    public static final int common_google_signin_btn_tint                = 2131099737;

}
