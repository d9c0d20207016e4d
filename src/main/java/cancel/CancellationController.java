/*
 * Keeps a one-way cancelled flag and, on cancel, notifies one optional listener and a platform
 * CancellationSignal that is created on demand. cancel() sets the flag and waiting under the lock,
 * then runs the callbacks outside it. setOnCancelListener blocks until those callbacks end. A
 * listener or signal attached after cancellation is cancelled at once.
 */
package cancel;

import android.os.Build;
import android.os.CancellationSignal;

public final class CancellationController {

    private boolean cancelled;
    private OnCancelListener listener;
    private Object signal;
    private boolean waiting;

    // Blocks until a running cancel() has finished notifying its listener and signal.
    private void waitWhileWaiting() {
        while (waiting) {
            try {
                wait();
            } catch (InterruptedException ignored) {

            }
        }
    }

    public void cancel() {
        Object cancellationSignal;
        OnCancelListener listener;

        synchronized (this) {
            // Repeated calls return here, so one cancel() run notifies the listener and signal.
            if (this.cancelled) {
                return;
            }

            this.cancelled = true;
            this.waiting = true;
            listener = this.listener;
            cancellationSignal = this.signal;
        }

        // The finally block clears waiting and wakes blocked threads even if a callback throws;
        // otherwise setOnCancelListener would wait forever.
        try {
            if (listener != null) {
                listener.onCancel();
            }
            if (cancellationSignal != null) {
                if (Build.VERSION.SDK_INT >= 16) {
                    ((CancellationSignal) cancellationSignal).cancel();
                }
            }
        } finally {
            synchronized (this) {
                this.waiting = false;
                notifyAll();
            }
        }
    }

    public Object getCancellationSignal() {
        // Below API 16 no signal is made and null is returned.
        if (Build.VERSION.SDK_INT < 16) {
            return null;
        }

        synchronized (this) {
            if (this.signal == null) {
                this.signal = new CancellationSignal();
                if (this.cancelled) {
                    ((CancellationSignal) this.signal).cancel();
                }
            }
            return this.signal;
        }
    }

    public boolean isCanceled() {
        synchronized (this) {
            return this.cancelled;
        }
    }

    public void setOnCancelListener(OnCancelListener listener) {
        OnCancelListener newListener = null;

        synchronized (this) {
            waitWhileWaiting();

            // Setting the same listener again does nothing, so it is not notified twice.
            if (this.listener == listener) {
                return;
            }

            this.listener = listener;
            // A listener set after cancellation is called right away, outside the lock.
            if (this.cancelled) {
                newListener = this.listener;
            }
        }

        if (newListener != null) {
            newListener.onCancel();
        }
    }

    public void throwIfCanceled() {
        if (isCanceled()) {
            throw new OperationCanceledException();
        }
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
