/*
 * A dialog button handler that cancels its dialog; the activity argument is not stored.
 */
package app.quiz;

import android.content.DialogInterface;

import com.cysania.northamericanbirdidquiz.MainActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public
    CancelDialogListener(MainActivity mainActivity) {
    }

    @Override
    public void
    onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
