/*
 * Robolectric test of SelectFileDialog.setItems, which fills mTypeContainer from an array of
 * EPolicyDescriptor types. Each labelled type becomes a TextView row that carries the type as its
 * tag, and a divider view follows each row, with the last divider hidden.
 */
package pl.cyvofen.pracuj.widget.dialogs.files;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.data.veles.file.EPolicyDescriptor;

@RunWith(RobolectricTestRunner.class)
public class SelectFileDialogTest {

    @Test
    public void rowsAfterASkippedTypeGetTheirOwnLabelAndNoTrailingDivider() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The selection listener does nothing, because this test only inspects the rows.
        SelectFileDialog dialog = new SelectFileDialog(activity, type -> { });

        // Portfolio and Unknown have no label, so only the CV and Other rows are inflated.
        dialog.setItems(new int[]{EPolicyDescriptor.CV, EPolicyDescriptor.Portfolio,
                EPolicyDescriptor.Other, EPolicyDescriptor.Unknown});

        // Four children means two rows and two dividers, in the order CV, divider, Other, divider.
        assertEquals(4, dialog.mTypeContainer.getChildCount());
        TextView cv = (TextView) dialog.mTypeContainer.getChildAt(0);
        TextView other = (TextView) dialog.mTypeContainer.getChildAt(2);
        assertEquals(activity.getString(R.string.label_file_type_cv), cv.getText().toString());
        // Other keeps its own label and tag even though Portfolio, which was skipped, came before
        // it in the array.
        assertEquals(EPolicyDescriptor.CV, cv.getTag());
        assertEquals(activity.getString(R.string.label_file_type_other), other.getText().toString());
        assertEquals(EPolicyDescriptor.Other, other.getTag());
        assertEquals(View.VISIBLE, dialog.mTypeContainer.getChildAt(1).getVisibility());
        // The divider between the two rows stays visible, while the one after the last row is
        // hidden.
        assertEquals(View.GONE, dialog.mTypeContainer.getChildAt(3).getVisibility());
    }
}
