package app.duration;

public abstract class ThreadLocalPool
{
	public static final int ZERO = 0;

	/**
	 * Runs once, when the class is first initialized.
	 */
	static
	{
		// Allocates four thread-local slots; the array is not kept
		ThreadLocal[] locals = new ThreadLocal[4];
		for (int i = 0; i < 4; i++)
		{
			locals[i] = new ThreadLocal<>();
		}
	}
}
