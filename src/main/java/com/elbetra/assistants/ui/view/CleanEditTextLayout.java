/*
 * Wraps an EditText with a clear control that shows only while the field has text, and passes each
 * new value to a keyword listener. The clear control empties the field, which runs the same
 * watcher path, hides it and reports an empty keyword. setMaxLength adds a length filter that cuts
 * inserted text to fit and keeps surrogate pairs together. The views are resolved in
 * onFinishInflate, so setMaxLength and setText need that to have run first.
 */
package com.elbetra.assistants.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.util.ToastUtils;
import com.dramerix.elbetra.assistant.R;

public class CleanEditTextLayout extends LinearLayout {

    private EditText editText;
    private LinearLayout cleanLayout;
    private SearchKeywordListener searchListener;

    public CleanEditTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    public void inflateView(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_delete_edittext, this, true);
    }

    public LinearLayout getCleanLayout() {
        return cleanLayout;
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        editText = (EditText) findViewById(R.id.cleanEditText);

        cleanLayout = (LinearLayout)findViewById(R.id.cleanLayout);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // An empty field hides the clear control and reports ""; any other text shows it
                // and reports the full current string.
                if(temp==null || "".equals(temp)){
                    cleanLayout.setVisibility(GONE);
                    if(searchListener!=null) {
                        searchListener.onKeywordChanged("");
                    }
                }else{
                    cleanLayout.setVisibility(VISIBLE);
                    if(searchListener!=null) {
                        searchListener.onKeywordChanged(temp);
                    }
                }
            }
        });
        cleanLayout.setOnClickListener(new OnClickListener() {
             @Override
             public void onClick(View v) {
                  // Clearing goes through afterTextChanged, so hiding the control and reporting ""
                  // happen there.
                  editText.setText("");
             }
        });
    }

    /**
     * 文本的最大长度
     */
    public void setMaxLength(int max) {
        if(editText==null)  return;
        final int maxLength = max;
        // This replaces any filters already on the field. The overridden filter does its own
        // counting, so the parent LengthFilter logic is not used.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max){
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                int destLen = dest.length();
                int sourceLen = end - start;
                // This is the room left after the replaced range is removed. For example, with max
                // 10, 8 chars in the field, no selection and 3 chars pasted, room is 2, so only
                // the first 2 pasted chars are kept.
                int canInputLen = maxLength - (destLen - (dend-dstart));
                if (canInputLen <= 0) {
                    ToastUtils.showToast(MyApp.getAppContext(), "最大文本限制 "+maxLength);
                    // With no room left, a toast is shown and the insertion is dropped. Returning
                    // null in the next branch accepts the source unchanged.
                    return "";
                } else if (canInputLen >= sourceLen) {
                    return null;
                } else {
                    int newEnd = start + canInputLen;
                    char endChar = source.charAt(newEnd-1);
                    // If the cut would end on a high surrogate, that char is dropped too, so a
                    // pair is never split. If nothing is left, the insertion is rejected.
                    if (Character.isHighSurrogate(endChar)) {
                        if (--newEnd == start) {
                            return "";
                        }
                    }
                    return source.subSequence(start, newEnd);
                }
            }
        }});
    }

    public void setOnSearchKWListener(SearchKeywordListener listener){
        if(listener!=null)
            this.searchListener = listener;
    }

    public interface SearchKeywordListener{
        void onKeywordChanged(String keyword);
    }

    public void setText(String content){
        // Null clears the field. Any other value goes through the text watcher, which updates the
        // clear control and the listener.
        if(content==null){
            editText.setText("");
        }else{
            editText.setText(""+content);
        }
    }
}
