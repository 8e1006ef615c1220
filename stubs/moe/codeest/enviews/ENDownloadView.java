/* Stand-in for ENViews (moe.codeest.enviews): the animated download/loading view; it keeps its state and draws
 * nothing. */
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Unlike ENViews, this stub animates and draws nothing; its methods only change the stored state.
 */
public class ENDownloadView extends View {
    public static final int STATE_PRE = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_END = 2;
    public static final int STATE_RESET = 3;
    private int mCurrentState = STATE_PRE;

    public ENDownloadView(Context context) {
        this(context, null);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        mCurrentState = STATE_DOWNLOADING;
    }

    public void reset() {
        mCurrentState = STATE_RESET;
    }

    public void release() {
        mCurrentState = STATE_PRE;
    }

    public int getCurrentState() {
        return mCurrentState;
    }
}
