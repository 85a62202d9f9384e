/*
 * An auto-complete field styled as a Material dropdown that can act as a pick-only list. The
 * constructor applies the theme overlay, drops the key listener when inputType is TYPE_NULL, and
 * builds a modal ListPopupWindow anchored to the field. That popup is used instead of the built-in
 * dropdown while touch exploration is on, and setAdapter keeps its adapter in step with the
 * field's. When the width is AT_MOST, onMeasure widens the field to fit its items through
 * measurePopupWidth, which needs an enclosing TextInputLayout found by findTextInputLayout.
 */
package app.ui.autocomplete;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AdapterView;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.elrivio.muslimbabynameswithurdumeaning.R;

import java.util.Locale;

public class AutoCompleteDropdown extends AppCompatAutoCompleteTextView {

    public final AccessibilityManager accessibilityManager;
    public final ListPopupWindow popup;
    public final Rect dropDownPadding = new Rect();

    public AutoCompleteDropdown(Context context, AttributeSet attrs) {
        // MaterialThemeOverlay.wrap applies any theme overlay named by the style, so everything
        // below is resolved against the wrapped context that getContext now returns.
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.autoCompleteTextViewStyle, 0), attrs, R.attr.autoCompleteTextViewStyle);

        Context themedContext = getContext();
        // The typed array must be recycled once read, which happens at the end of the constructor.
        TypedArray styledAttributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attrs, R.styleable.MaterialAutoCompleteTextView,
                R.attr.autoCompleteTextViewStyle, R.style.Widget_AppCompat_AutoCompleteTextView);

        // When android:inputType is present and equals TYPE_NULL, the key listener is removed, so
        // the field can't be typed into and a value can only be picked from the list.
        if (styledAttributes.hasValue(R.styleable.MaterialAutoCompleteTextView_android_inputType)
                && styledAttributes.getInt(R.styleable.MaterialAutoCompleteTextView_android_inputType,
                        InputType.TYPE_NULL) == InputType.TYPE_NULL) {
            setKeyListener(null);
        }

        // Can be null, which showDropDown checks before use.
        accessibilityManager =
                ((AccessibilityManager) themedContext.getSystemService(Context.ACCESSIBILITY_SERVICE));

        popup = new ListPopupWindow(themedContext, null, R.attr.listPopupWindowStyle, 0);
        // A modal popup receives all touch and key input, and a touch outside its content
        // dismisses it.
        popup.setModal(true);
        popup.setAnchorView(this);
        // The popup does not interact with the input method and may be placed over it.
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        // Gets whatever adapter exists at construction; later adapters arrive through the
        // setAdapter override.
        popup.setAdapter(getAdapter());
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Writes the picked item's text into the field through the same path that avoids
                // refiltering.
                setSelectionText(AutoCompleteDropdown.this, parent.getItemAtPosition(position));
            }
        });
        styledAttributes.recycle();
    }

    @Override
    public void showDropDown() {
        // With touch exploration on, the field's own modal popup is shown instead of the built-in
        // dropdown; otherwise the default behaviour runs.
        if(accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled()) popup.show();
        else super.showDropDown();
    }
    @Override
    public CharSequence getHint() {
        TextInputLayout parentLayout = findTextInputLayout();
        // When there is an enclosing TextInputLayout and its hint is enabled, that layout's hint is
        // reported instead of the field's own.
        return parentLayout != null && parentLayout.isHintEnabled() ? parentLayout.getHint() : super.getHint();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        TextInputLayout parentLayout = findTextInputLayout();
        // Only on that manufacturer, with a hint-enabled layout and no hint of the field's own, an
        // empty hint is set; Locale.ENGLISH keeps the lowercasing independent of the device
        // locale.
        if (parentLayout != null && parentLayout.isHintEnabled() && super.getHint() == null && Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu")) {
            setHint("");
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only under AT_MOST is the width widened to the widest item, capped by the spec size.
        // For example, measured 200, items 320 and limit 300 give 300.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {

            // measurePopupWidth returns 0 without an adapter or layout, so for measured 200 and
            // limit 300 the width stays 200.
            int measuredWidth = getMeasuredWidth();
            setMeasuredDimension(Math.min(Math.max(measuredWidth,
                    measurePopupWidth()), MeasureSpec.getSize(widthMeasureSpec)),
                    getMeasuredHeight());
        }
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        // Passes the stored adapter on, so the accessibility popup and the built-in dropdown show
        // the same items.
        popup.setAdapter(getAdapter());
    }
    /**
     * On API 17 and up, setText(text, false) sets the text without filtering. Below that, the
     * adapter is detached while the text is set and then restored, which through the override also
     * clears and restores the popup's adapter. The intersection cast is needed to match
     * setAdapter's generic bound.
     */
    public static void setSelectionText(AutoCompleteDropdown dropdown, Object selection) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            dropdown.setText(dropdown.convertSelectionToString(selection), false);
        } else {
            ListAdapter savedAdapter = dropdown.getAdapter();
            dropdown.setAdapter(null);
            dropdown.setText(dropdown.convertSelectionToString(selection));
            dropdown.setAdapter((ListAdapter & Filterable) savedAdapter);
        }
    }

    /**
     * Measures at most 15 items in a window ending near the selected item, then adds the
     * background's side padding and the measured width of the layout's end icon.
     */
    private int measurePopupWidth() {
        final ListAdapter adapter = getAdapter();
        final TextInputLayout parentLayout = findTextInputLayout();
        int popupWidth = 0;
        if (adapter == null || parentLayout == null) {
            return 0;
        }

        // UNSPECIFIED specs let each item report its natural size; the size values passed with
        // them are not binding.
        final int widthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.UNSPECIFIED);

        // Add up the sizes of the popupView
        final int selectedIndex = Math.max(0, !popup.isShowing() ? ListView.INVALID_POSITION : popup.getSelectedItemPosition());
        // A popup that is not showing gives INVALID_POSITION (-1), clamped to 0. With 40 items and
        // selection 30, end = min(40, 45) = 40 and start = 25, so items 25 to 39 are measured;
        // with 5 items and selection 0, items 0 to 4.
        final int end = Math.min(adapter.getCount(), selectedIndex + 15);
        final int start = Math.max(0, end - 15);
        View itemView = null;
        int itemType = 0;
        for (int i = start; i < end; i++) {
            final int positionType = adapter.getItemViewType(i);
            // A view is reused only between items of the same view type, so a type change passes
            // null to getView.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }

            itemView = adapter.getView(i, itemView, parentLayout);
            // Gives default wrap-content params to views built without any, so they can be
            // measured.
            if (itemView.getLayoutParams() == null) {
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            popupWidth = Math.max(popupWidth, itemView.getMeasuredWidth());
        }

        // Add the width of the dropdown's background padding, if available
        final Drawable background = popup.getBackground();
        if (background != null) {
            // Fills the reused dropDownPadding rect instead of allocating a new one on each
            // measure.
            background.getPadding(dropDownPadding);
            popupWidth += dropDownPadding.left + dropDownPadding.right;
        }
        // Add the end icon width
        popupWidth += parentLayout.findViewById(R.id.text_input_end_icon).getMeasuredWidth();

        return popupWidth;
    }

    /**
     * Walks up the parent chain and returns the nearest TextInputLayout at any depth, or null when
     * there is none.
     */
    public final TextInputLayout findTextInputLayout() {
        ViewParent view = getParent();
        while (view != null) {
            if (view instanceof TextInputLayout) {
                return (TextInputLayout) view;
            }
            view = view.getParent();
        }
        return null;
    }
}
