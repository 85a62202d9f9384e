/*
 * Finishes the given MainActivity when the dialog button it is attached to is pressed; the dialog
 * and button index are ignored.
 */
package app.category.ui;

import android.content.DialogInterface;

import com.elrivio.muslimbabynameswithurdumeaning.MainActivity;

public class ExitDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
