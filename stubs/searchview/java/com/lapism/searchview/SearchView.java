// Stand-in for the Lapism search view (not served here): an always shown white bar (menu button +
// text field) with a suggestion list under it, shown while the search is open.
package com.lapism.searchview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SearchView extends LinearLayout {

    public static final int VERSION_TOOLBAR = 1000;
    public static final int VERSION_MARGINS_TOOLBAR_SMALL = 2000;

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface OnMenuClickListener {
        void onMenuClick();
    }

    private final LinearLayout bar;
    private final TextView menuButton;
    private final EditText editText;
    private final RecyclerView list;
    private SearchAdapter adapter;
    private OnQueryTextListener queryListener;
    private OnMenuClickListener menuListener;
    private boolean open, closing, shouldClearOnOpen;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float dp = getResources().getDisplayMetrics().density;

        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.WHITE);
        bar.setElevation(2 * dp);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * dp)));

        menuButton = new TextView(context);
        menuButton.setText("Menu");
        menuButton.setTextColor(Color.rgb(63, 81, 181));
        menuButton.setGravity(Gravity.CENTER);
        menuButton.setOnClickListener(v -> {
            if (menuListener != null) menuListener.onMenuClick();
        });
        bar.addView(menuButton, new LayoutParams((int) (64 * dp), LayoutParams.MATCH_PARENT));

        editText = new EditText(context);
        editText.setHint("Search");
        editText.setTextColor(Color.rgb(33, 33, 33));
        editText.setHintTextColor(Color.GRAY);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                boolean handled = queryListener != null && queryListener.onQueryTextChange(text);
                if (!handled && adapter != null) adapter.getFilter().filter(text);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN)) {
                submit();
                return true;
            }
            return false;
        });
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !open && !closing) open(true, null);
        });
        editText.setOnClickListener(v -> {
            if (!open) open(true, null);
        });
        bar.addView(editText, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setBackgroundColor(Color.WHITE);
        list.setVisibility(GONE);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The app sets 1000, the always shown bar. */
    public void setVersion(int version) {
    }

    /** 2000: small toolbar margins, 2001: big toolbar margins, other values: none. */
    public void setVersionMargins(int versionMargins) {
        int m = (int) ((versionMargins == 2000 ? 4 : versionMargins == 2001 ? 8 : 0)
                * getResources().getDisplayMetrics().density);
        setPadding(m, m, m, m);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryListener = listener;
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        menuListener = listener;
    }

    public void setAdapter(SearchAdapter adapter) {
        this.adapter = adapter;
        list.setAdapter(adapter);
    }

    public void setArrowOnly(boolean arrowOnly) {
        // A text label stands in for the icon: the library's search view shows a back arrow in
        // place of the menu (hamburger) icon.
        menuButton.setText(arrowOnly ? "Back" : "Menu");
    }

    public void setShouldClearOnOpen(boolean shouldClearOnOpen) {
        this.shouldClearOnOpen = shouldClearOnOpen;
    }

    public boolean isSearchOpen() {
        return open;
    }

    /**
     * The animate and menuItem arguments are ignored and the list simply becomes visible, whereas
     * the library's search view animates the opening when animate is true.
     */
    public void open(boolean animate, MenuItem menuItem) {
        open = true;
        if (shouldClearOnOpen) editText.setText("");
        list.setVisibility(VISIBLE);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, 0);
    }

    public void close(boolean animate) {
        open = false;
        list.setVisibility(GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        closing = true;
        editText.clearFocus();
        closing = false;
    }

    public void setQuery(CharSequence query, boolean submit) {
        editText.setText(query);
        if (query != null) editText.setSelection(editText.length());
        if (submit) submit();
    }

    private void submit() {
        String query = editText.getText().toString();
        if (queryListener != null && !query.trim().isEmpty()) queryListener.onQueryTextSubmit(query);
    }
}
