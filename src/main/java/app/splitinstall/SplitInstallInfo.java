/*
 * When the class loads, its static initializer formats this process's UID and PID into a prefix
 * and combines it with the tag. The constructor keeps neither of its arguments.
 */
package app.splitinstall;

import android.content.Context;
import android.os.Process;

public final class SplitInstallInfo {
    private static final String TAG = "SplitInstallInfoProvider";

    static {
        // builds the log prefix; the result is not kept
        String prefix = String.valueOf(new StringBuilder(39)
                .append("UID: [")
                .append(Process.myUid())
                .append("]  PID: [")
                .append(Process.myPid())
                .append("] ").toString());
        // TAG is a non-empty constant, so the concat branch is the one that runs.
        if (TAG.length() == 0) {
            new String(prefix);
        } else {
            prefix.concat(TAG);
        }
    }

    public SplitInstallInfo(Context context, String packageName) {
    }
}
