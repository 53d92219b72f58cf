/*
 * Turns each event element of the story XML into a screen with text, an optional image and one
 * button per choice. Tapping a choice adds its stat attributes to the shared Stats, asks the
 * subclass hooks whether that caused a death, and otherwise follows its goto attribute. An event
 * without choices ends the story on the score screen, whose Play again resets the stats and
 * restarts at the first event.
 */
package toucherCore.Framework;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.*;

import android.app.Activity;
import android.os.Bundle;
import android.widget.*;

// The story engine: shows the story's events one screen at a time and calls the story's hooks.
public abstract class TouchBase extends Activity
{
	Stats stats = new Stats();
	NodeList events;

	protected abstract InputStream GetStoryXml();
	protected abstract Class GetDrawableResourceClass();
	protected abstract int GetDeadImage();
	protected abstract void InitializeStats(Stats stats);
	protected abstract String GoDirectlyToEvent();
	protected abstract Boolean IsDead(Stats stats, String deathType);
	protected abstract void OnDeath(Stats stats, String deathType);
	protected abstract String GetDefaultDeathText(String deathType);
	protected abstract Score GetFirstScore(Stats stats);
	protected abstract Score GetSecondScore(Stats stats);
	protected abstract Score GetThirdScore(Stats stats);
	protected abstract Score GetFourthScore(Stats stats);
	protected abstract String GetFinalScore(Stats stats);
	protected abstract PlayerLevel GetLevelResults(Stats stats);

	@Override
	protected void onCreate(Bundle state)
	{
		super.onCreate(state);
		try
		{
			// This collects all event elements at any depth, in document order, and FindEvent
			// searches this list by id.
			events = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(GetStoryXml()).getElementsByTagName("event");
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
		// Stats must be set before the first screen, since every choice reads them; a null from
		// GoDirectlyToEvent starts at the first event.
		InitializeStats(stats);
		ShowEvent(FindEvent(GoDirectlyToEvent()));
	}

	// A null id finds the first event.
	Element FindEvent(String id)
	{
		for(int i = 0; i < events.getLength(); i++)
		{
			Element event = (Element)events.item(i);
			if(id == null || event.getAttribute("id").equals(id))
			{
				return event;
			}
		}
		// When no id matches, this returns null, and ShowEvent would then fail on it.
		return null;
	}

	void ShowEvent(Element event)
	{
		int image = 0;
		if(event.hasAttribute("image"))
		{
			try
			{
				// The image attribute names a static int field of the drawable class, read by
				// reflection; 0 stays as no image.
				image = GetDrawableResourceClass().getField(event.getAttribute("image")).getInt(null);
			}
			catch(Exception e)
			{
				throw new RuntimeException(e);
			}
		}
		LinearLayout screen = ShowScreen(event.getAttribute("text"), image);
		NodeList choices = event.getElementsByTagName("choice");
		for(int i = 0; i < choices.getLength(); i++)
		{
			Element choice = (Element)choices.item(i);
			Add(screen, new Button(this), choice.getAttribute("text")).setOnClickListener(v -> Choose(event, choice));
		}
		if(choices.getLength() == 0)
		{
			// With no choices this event is an ending, so the score lines are appended to the same
			// screen.
			ShowScore(screen);
		}
	}

	void Choose(Element event, Element choice)
	{
		ChangeStats(choice, 1);
		String deathType = choice.getAttribute("death");
		if(IsDead(stats, deathType))
		{
			// The choice's changes are undone before OnDeath, so a death leaves the stats as they
			// were: a stat attribute of 5 adds 5, then subtracts 5.
			ChangeStats(choice, -1);
			OnDeath(stats, deathType);
			// Try again redraws the same event, so the player picks again.
			Add(ShowScreen(GetDefaultDeathText(deathType), GetDeadImage()), new Button(this), "Try again").setOnClickListener(v -> ShowEvent(event));
		}
		else
		{
			ShowEvent(FindEvent(choice.getAttribute("goto")));
		}
	}

	void ChangeStats(Element choice, int sign)
	{
		for(String name : stats.stats.keySet())
		{
			if(choice.hasAttribute(name))
			{
				// Only attributes named after registered stats count, and each must parse as an
				// integer or NumberFormatException is thrown; sign -1 reverses the change.
				stats.GetStat(name).value += sign * Integer.parseInt(choice.getAttribute(name));
			}
		}
	}

	void ShowScore(LinearLayout screen)
	{
		// GetFinalScore and GetLevelResults read what these four set.
		for(Score score : new Score[] {GetFirstScore(stats), GetSecondScore(stats), GetThirdScore(stats), GetFourthScore(stats)})
		{
			if(score != null)
			{
				Add(screen, new TextView(this), score.name + ": " + score.value + " " + score.multiplier + " = " + score.total);
			}
		}
		Add(screen, new TextView(this), "Final score: " + GetFinalScore(stats));
		PlayerLevel level = GetLevelResults(stats);
		String[] levels = {level.Level1Score, level.Level1Title, level.Level2Score, level.Level2Title, level.Level3Score, level.Level3Title, level.Level4Score, level.Level4Title, level.Level5Score, level.Level5Title};
		for(int i = 0; i < levels.length; i += 2)
		{
			// LevelAchieved is one-based, so pair index i=4 is level 3, which gets the > mark.
			Add(screen, new TextView(this), (i / 2 + 1 == level.LevelAchieved ? "> " : "") + levels[i] + " " + levels[i + 1]);
		}
		Add(screen, new Button(this), "Play again").setOnClickListener(v ->
		{
			InitializeStats(stats);
			ShowEvent(FindEvent(null));
		});
	}

	LinearLayout ShowScreen(String text, int image)
	{
		LinearLayout screen = new LinearLayout(this);
		screen.setOrientation(LinearLayout.VERTICAL);
		Add(screen, new TextView(this), text);
		if(image != 0)
		{
			ImageView view = new ImageView(this);
			view.setImageResource(image);
			screen.addView(view);
		}
		setContentView(screen);
		return screen;
	}

	TextView Add(LinearLayout screen, TextView view, String text)
	{
		view.setText(text);
		screen.addView(view);
		return view;
	}
}
