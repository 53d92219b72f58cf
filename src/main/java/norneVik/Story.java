/*
 * Supplies the story-specific rules for a TouchBase game: which stats exist, how they become a
 * score and a rank, and when a death happens. The GetFirstScore, GetSecondScore and GetThirdScore
 * methods each cache their points in a field. GetFinalScore and GetLevelResults only add up those
 * fields, so they must be called after the three score methods for the same Stats. OnDeath
 * increases the Deaths stat, which GetThirdScore later reads to decide the bonus.
 */
package norneVik;

import java.io.InputStream;

import toucherCore.Framework.PlayerLevel;
import toucherCore.Framework.Score;
import toucherCore.Framework.Stats;
import toucherCore.Framework.TouchBase;

import norneVik.toucher.R;

public class Story extends TouchBase
{
	/**
	 * Points cached by the score methods; fourthScore is never assigned past zero here.
	 */
	int firstScore;
	int secondScore;
	int thirdScore;
	int fourthScore;
	int finalScore;


	public Story()
	{
		firstScore = 0;
		secondScore = 0;
		thirdScore = 0;
		fourthScore = 0;
		finalScore = 0;
	}

    public boolean ShowGalleryButton(){return false;}

	public boolean ShouldDisplayAdMobAds(){return true;}

	public String ReturnFlurryID()
	{
		return "YOUR_FLURRY_API_KEY";
	}

	public String ReturnInterstitialID()
	{
		return "YOUR_INTERSTITIAL_AD_UNIT_ID";
	}

	public int GetDeadImage(){return R.drawable.skulls_and_smoke;}

    public InputStream GetStoryXml()
    {
        return getResources().openRawResource(R.raw.story);
    }

    public Score GetFirstScore(Stats stats)
    {
    	// Each point of Cool is worth 30, so Cool 10 gives 300.
    	firstScore = (stats.GetStat("Cool").value * 30);
        return new Score(""+stats.GetStat("Cool").value, "X 30", "" + (stats.GetStat("Cool").value * 30), "Coolness");
    }

    public Score GetSecondScore(Stats stats)
    {
    	secondScore = (stats.GetStat("Humanity").value * 30);
        return new Score(""+stats.GetStat("Humanity").value, "X 30", "" + (stats.GetStat("Humanity").value * 30), "Humanity");
    }

    public Score GetThirdScore(Stats stats)
    {
    	String mult = "no bonus";
    	int score = 0;

    	// Only a run with no deaths at all earns the flat 100 bonus; one death leaves the score at
    	// 0.
    	if(stats.GetStat("Deaths").value == 0)
    	{
    		mult = "bonus!";
    		score = 100;
    	}

    	thirdScore = score;

        return new Score(""+stats.GetStat("Deaths").value, mult, "" + score, "Deaths");
    }

    public Score GetFourthScore(Stats stats){return null;}

    public String GetFinalScore(Stats stats)
    {
        // Sums the cached fields, not the stats passed in, so the result is stale or zero unless
        // the score methods have already run.
        return "" + (firstScore + secondScore + thirdScore);
    }

    public PlayerLevel GetLevelResults(Stats stats)
    {
    	PlayerLevel level = new PlayerLevel();

    	level.Level1Score = "750+";
    	level.Level1Title = "Beautiful and awesome monster!";

    	level.Level2Score = "450+";
    	level.Level2Title = "Heroic fecto";

    	level.Level3Score = "250+";
    	level.Level3Title = "Pretty cool for a fecto";

    	level.Level4Score = "50+";
    	level.Level4Title = "Hated by most, but not all";

    	level.Level5Score = "Less than 50";
    	level.Level5Title = "Gross fecto";

    	// Example: Cool 10, Humanity 6 and no deaths give 300 + 180 + 100 = 580, which is below
    	// 750 but at least 450, so level 2.
    	finalScore = firstScore + secondScore + thirdScore + fourthScore;

    	// Thresholds are checked from highest to lowest, so each score lands in exactly one band
    	// and anything below 50 (including negatives) is level 5.
    	if(finalScore >= 750)
    	{
    		level.LevelAchieved = 1;
    	}
    	else if(finalScore >= 450)
    	{
    		level.LevelAchieved = 2;
    	}
    	else if(finalScore >= 250)
    	{
    		level.LevelAchieved = 3;
    	}
    	else if(finalScore >= 50)
    	{
    		level.LevelAchieved = 4;
    	}
    	else
    	{
    		level.LevelAchieved = 5;
    	}

    	return level;
    }
	
    public void InitializeStats(Stats stats)
    {
    	// Clearing first makes the call repeatable without duplicating stats.
    	stats.Clear();
    	stats.AddStat("Life", 10, true, true, true, false, -9999, 0);
    	stats.AddStat("Infect", 10, true, true, true, false, 10, 9999);
    	stats.AddStat("Cool", 0, true, false, true, false, 0, 0);
    	stats.AddStat("Humanity", 6, true, true, true, false, -9999, 0);
    	stats.AddStat("Deaths", 0, true, false, false, true, 0, 0);
    }

    public String GetDefaultDeathText(String deathType)
    {
    	String deathText = "Sorry, you're adventure has come to an end. Try again.";

    	// Unrecognised types keep the generic text; a null deathType throws from equals.
    	if(deathType.equals("infection"))
    	{
    		deathText = "You collapse to the ground and your body begins to convulse. The last thoughts through your head are 'I am infected... NO! NOT THAT!' And then there is only agonizing hunger.";
    	}
    	else if(deathType.equals("death"))
    	{
    		deathText = "You finally succumb to your wounds and collapse. Then the lights go out.";
    	}
    	else if (deathType.equals("humanity"))
    	{
    		deathText = "You feel your sense of will slipping away as the last remnants of your humanity is usurped by the virus. Now your choices are not your own. Everything you do is in the pursuit of fresh flesh.";
    	}

    	return deathText;
    }

   
    public void OnDeath(Stats stats, String deathType)
    {
    	 // This count is what GetThirdScore uses to withhold the no-death bonus.
    	 stats.GetStat("Deaths").value += 1;
    }
    
    public Boolean IsDead(Stats stats, String deathType)
    {
    	Boolean dead = false;
    	
    	// An "infection" or "humanity" death whose own stat is not critical still falls through to
    	// the Life check, and every other type checks only Life.
    	if(deathType.equals("infection") && stats.InCriticalState("Infect"))
    	{
    		dead = true;
    	}
    	else if(deathType.equals("humanity") && stats.InCriticalState("Humanity"))
    	{
    		dead = true;
    	}
    	else if(stats.InCriticalState("Life"))
    	{
    		dead = true;
    	}
    	
    	return dead;
    }

	public String GoDirectlyToEvent()
	{
		return null;
	}

    @Override
    public Class GetDrawableResourceClass()
    {
        return R.drawable.class;
    }
}
