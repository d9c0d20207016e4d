package app.util2;

import io.reactivex.disposables.Disposable;

public class SessionHolder {

	private static Disposable session;


	/**
	 * Does nothing when no session is held or when it is already disposed.
	 */
	public static void release() {
		if (session != null && !session.isDisposed())
			session.dispose();
	}

}
