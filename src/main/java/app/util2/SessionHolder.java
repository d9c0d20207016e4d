package app.util2;

import na.c_2;

public class SessionHolder {

	private static c_2 session;


	/**
	 * Does nothing when no session is held or when a() returns true.
	 */
	public static void release() {
		if (session != null && !session.a())
			session.J3();
	}

}
