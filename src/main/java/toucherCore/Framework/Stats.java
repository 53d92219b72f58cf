/*
 * Named integer stats, each with an inclusive range counted as critical; the engine changes the
 * values directly through GetStat.
 */
package toucherCore.Framework;

import java.util.HashMap;

public class Stats
{
	public static class Stat
	{
		public int value;
		int criticalMin, criticalMax;
	}

	HashMap<String, Stat> stats = new HashMap<>();

	public void Clear()
	{
		stats.clear();
	}

	/**
	 * A repeated name replaces the earlier stat, value and range.
	 */
	public void AddStat(String name, int value, boolean flag1, boolean flag2, boolean flag3, boolean flag4, int criticalMin, int criticalMax)
	{
		Stat stat = new Stat();
		stat.value = value;
		stat.criticalMin = criticalMin;
		stat.criticalMax = criticalMax;
		stats.put(name, stat);
	}

	public Stat GetStat(String name)
	{
		return stats.get(name);
	}

	/**
	 * A name never added throws NullPointerException, since GetStat then returns null.
	 */
	public boolean InCriticalState(String name)
	{
		Stat stat = GetStat(name);
		return stat.value >= stat.criticalMin && stat.value <= stat.criticalMax;
	}
}
