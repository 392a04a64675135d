/*
 * Caches the screen width, height and density in static fields, reading them from the default
 * Display on first use and converting dp to px with that density. A value of zero means it has not
 * been read yet. After the first successful read, the stored value is returned on every later
 * call, whatever Context is passed.
 */
package com.velvalix.frame.diandu.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class DisplayUtil {
	private static int screenWidth = 0;
	private static int screenHeight = 0;
	private static float density = 0f;
	
	public static int getScreenWidth(Context context)
    {
        if (screenWidth == 0)
        {
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            screenWidth = display.getWidth();
        }
        return screenWidth;
    }
    
    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 10 dp at density
     * 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
     */
    public static int dpToPx(Context context, float dp)
    {
        float density = getDensity(context);
        return (int) (dp * density + 0.5f);
    }
    
	 public static int getScreenHeight(Context context)
	{
	    if (screenHeight == 0)
	    {
	        WindowManager wm = (WindowManager) context
	                .getSystemService(Context.WINDOW_SERVICE);
	        Display display = wm.getDefaultDisplay();
	        screenHeight = display.getHeight();
	    }
	    return screenHeight;
	}

	 public static float getDensity(Context context){
		if (density == 0f){
			try {
				DisplayMetrics dm = new DisplayMetrics();
				Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

				display.getMetrics(dm);
				density = dm.density;
			} catch (Exception e){
				e.printStackTrace();
				density = 1f;
			}
		}
		return density;
	 }

}
