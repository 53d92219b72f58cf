/*
 * One score line's name, value, multiplier and total, all kept as text for display.
 */
package toucherCore.Framework;

public class Score
{
	public String value, multiplier, total, name;

	public Score(String value, String multiplier, String total, String name)
	{
		this.value = value;
		this.multiplier = multiplier;
		this.total = total;
		this.name = name;
	}
}
