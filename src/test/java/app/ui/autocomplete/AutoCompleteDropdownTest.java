/*
 * Tests AutoCompleteDropdown placed in a Material TextInputLayout with the dropdown end icon and a
 * three-item ArrayAdapter. It checks that the view's own popup opens only while touch exploration
 * is on, and that a pick there writes the item text. It also checks that AT_MOST measuring sizes
 * the view to its widest item plus popup padding and end icon, that the hint follows the layout,
 * and that inputType none removes the key listener. setUp sets the layout as content and idles the
 * main looper, so views are laid out and measured before each test.
 */
package app.ui.autocomplete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.accessibility.AccessibilityManager;
import android.widget.ArrayAdapter;

import com.elrivio.muslimbabynameswithurdumeaning.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutoCompleteDropdownTest {
    private Activity activity;
    private TextInputLayout layout;
    private AutoCompleteDropdown dropdown;
    private ArrayAdapter<String> adapter;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        layout = new TextInputLayout(activity);
        // An empty attribute set leaves the default input type, so a key listener is present;
        // compare the pick-only view built later.
        dropdown = new AutoCompleteDropdown(layout.getContext(), Robolectric.buildAttributeSet().build());
        layout.addView(dropdown);
        layout.setEndIconMode(TextInputLayout.END_ICON_DROPDOWN_MENU);
        layout.setHint("Letter");
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                new String[]{"Alif", "A much longer item than any other one in this list", "Bay"});
        dropdown.setAdapter(adapter);
        activity.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void touchExplorationShowsOwnPopupWhosePickWritesTheText() {
        dropdown.showDropDown();
        // With touch exploration off, showDropDown does not open this popup; the dismiss leaves
        // the view closed for the next show.
        assertFalse(dropdown.popup.isShowing());
        dropdown.dismissDropDown();

        AccessibilityManager manager = (AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
        shadowOf(manager).setTouchExplorationEnabled(true);
        dropdown.showDropDown();
        assertTrue(dropdown.popup.isShowing());
        // Position 2 is "Bay", the third adapter item.
        dropdown.popup.performItemClick(2);
        assertEquals("Bay", dropdown.getText().toString());
    }

    @Test
    public void atMostWidthFitsTheWidestItemCappedBySpec() {
        int widest = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, layout);
            // Each item is measured unconstrained to get its natural width, and the largest is
            // kept.
            item.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            widest = Math.max(widest, item.getMeasuredWidth());
        }
        Rect padding = new Rect();
        dropdown.popup.getBackground().getPadding(padding);
        // The expected width adds the popup background's left and right padding and the end icon's
        // width, which is already measured because setUp laid the layout out.
        widest += padding.left + padding.right + layout.findViewById(R.id.text_input_end_icon).getMeasuredWidth();

        // A 5000-pixel AT_MOST limit is far above the widest item, so the result is exactly that
        // width.
        dropdown.measure(MeasureSpec.makeMeasureSpec(5000, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
        assertEquals(widest, dropdown.getMeasuredWidth());
        // A limit one pixel under the widest width wins over it.
        dropdown.measure(MeasureSpec.makeMeasureSpec(widest - 1, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
        assertEquals(widest - 1, dropdown.getMeasuredWidth());
        // Under UNSPECIFIED the measured width comes out below the widest-item width.
        dropdown.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        assertTrue(dropdown.getMeasuredWidth() < widest);
    }

    @Test
    public void hintComesFromTheLayoutWhileItsHintIsEnabled() {
        assertEquals("Letter", dropdown.getHint().toString());
        // Once the layout's hint is disabled, the dropdown returns its own hint instead.
        layout.setHintEnabled(false);
        dropdown.setHint("Own");
        assertEquals("Own", dropdown.getHint().toString());
    }

    @Test
    public void inputTypeNoneMakesItPickOnly() {
        assertNotNull(dropdown.getKeyListener());
        AutoCompleteDropdown pickOnly = new AutoCompleteDropdown(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.inputType, "none").build());
        assertNull(pickOnly.getKeyListener());
    }
}
