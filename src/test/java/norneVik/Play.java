/*
 * Renders the activity's current screen as numbered lines after tapping views by child index;
 * StoryTest reuses Tap on its own activity.
 */
package norneVik;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

// The start: taps the views at the -Dtaps indexes, one a screen, and prints the last screen.
@RunWith(RobolectricTestRunner.class)
public class Play
{
	@Test
	public void Start()
	{
		System.out.print(Tap(Robolectric.setupActivity(Story.class), System.getProperty("taps", "")));
	}

	static String Tap(Activity activity, String taps)
	{
		for(String tap : taps.split(","))
		{
			// Empty entries are skipped, so an empty taps string just prints the opening screen.
			if(!tap.isEmpty())
			{
				// Each tap looks the screen up again, since every click replaces it; indexes
				// include the text and any image.
				Screen(activity).getChildAt(Integer.parseInt(tap)).performClick();
			}
		}
		String text = "";
		ViewGroup screen = Screen(activity);
		for(int i = 0; i < screen.getChildCount(); i++)
		{
			Object view = screen.getChildAt(i);
			text += i + ": " + (view instanceof Button ? "[" + ((Button)view).getText() + "]" : view instanceof TextView ? ((TextView)view).getText() : "(image)") + "\n";
		}
		return text;
	}

	static ViewGroup Screen(Activity activity)
	{
		// The first child of the content frame is the LinearLayout that ShowScreen set last.
		return (ViewGroup)((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
	}
}
