package app.duration;

/**
 * Compare START_NANO_TIME only with later System.nanoTime() values, never with wall-clock time.
 */
public abstract class Clock
{
	public static final int ZERO_INDEX = 0;
	// Timestamp taken when the class is first initialized
	public static final long START_NANO_TIME = System.nanoTime();
}
