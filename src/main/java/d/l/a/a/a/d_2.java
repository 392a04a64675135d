/*
 * Attribute arrays for two views, each followed by constants that give positions into that array.
 */
package d.l.a.a.a;

public final class d_2 {

    public static final int[] LoadingImageView  = new int[]{2130968736, 2130968994, 2130968995};
    /**
     * LoadingImageView[LoadingImageView_imageAspectRatio] is index 1, which selects 2130968994.
     */
    public static final int   LoadingImageView_circleCrop            = 0;
    public static final int   LoadingImageView_imageAspectRatio      = 1;
    public static final int   LoadingImageView_imageAspectRatioAdjust = 2;

    public static final int[] SignInButton = new int[]{2130968694, 2130968767, 2130969337};
    public static final int   SignInButton_buttonSize = 0;
    public static final int   SignInButton_colorScheme = 1;
    public static final int   SignInButton_scopeUris  = 2;

}
