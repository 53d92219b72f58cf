/*
 * Checks the story's score, death and replay behavior by tapping through a Robolectric-built Story
 * activity.
 */
package norneVik;

import static norneVik.Play.Tap;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoryTest
{
	/**
	 * Each test gets one activity, and successive Tap calls continue from whatever screen the
	 * previous call left.
	 */
	Story story = Robolectric.setupActivity(Story.class);

	@Test
	public void PlaysThroughToTheScore()
	{
		String end = Tap(story, "1,2");
		assertTrue(end.contains("1: Coolness: 5 X 30 = 150\n2: Humanity: 8 X 30 = 240\n3: Deaths: 0 bonus! = 100\n4: Final score: 490\n5: 750+ Beautiful and awesome monster!\n6: > 450+"));
	}

	@Test
	public void DeathTakesTheChoiceBackAndTheBonus()
	{
		assertTrue(Tap(story, "1,3").contains("Sorry, you're adventure"));
		assertTrue(Tap(story, "2,4").contains("I am infected"));
		String end = Tap(story, "2,2");
		assertTrue(end.contains("3: Deaths: 2 no bonus = 0\n4: Final score: 390") && end.contains("7: > 250+"));
	}

	@Test
	public void PlayAgainScoresTheSame()
	{
		// Index 10 is Play again on the score screen: the text is 0, the scores 1 to 3, the final
		// score 4 and the levels 5 to 9.
		assertEquals(Tap(story, "1,2"), Tap(story, "10,1,2"));
	}
}
