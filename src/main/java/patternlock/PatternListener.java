/*
 * Redeclares the four PatternLockView callbacks, so implementers handle start, per-dot progress,
 * completion with the drawn dots, and clearing.
 */
package patternlock;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.List;

public interface PatternListener extends PatternLockViewListener {

    public void onCleared();

    public void onComplete(List<PatternLockView.Dot> pattern);

    public void onProgress(List<PatternLockView.Dot> progressPattern);

    public void onStarted();
}
