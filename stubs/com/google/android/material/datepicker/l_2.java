// Stands in for a renamed Material date-picker dialog fragment (com.google.android.material.datepicker.l_2): Z() closes it.
package com.google.android.material.datepicker;

import androidx.fragment.app.DialogFragment;

public class l_2 extends DialogFragment {
    /** Closes the picker. */
    public void Z() {
        dismiss();
    }
}
