/*
 * Applies bold and italic directly as StyleSpans on an EditText's text, with no separate range
 * list. isBold and isItalic hold the typing style: toggleBold and toggleItalic flip them and also
 * toggle that style over the current selection, and the watcher spans newly typed text with
 * whichever flags are on. toHtml walks the span boundaries to emit b and i tags, and fromHtml
 * loads tagged text while isTextChanging keeps the watcher from styling it.
 */
package com.elbetra.assistants.test;

import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class RichTextEditor {
    private static final String BOLD_START = "<b>";
    private static final String BOLD_END = "</b>";
    private static final String ITALIC_START = "<i>";
    private static final String ITALIC_END = "</i>";

    private EditText editText;
    private boolean isBold = false;
    private boolean isItalic = false;
    /**
     * While true, onTextChanged returns at once without styling anything.
     */
    private boolean isTextChanging;

    public RichTextEditor(EditText editText) {
        this.editText = editText;
        setupTextWatcher();
    }

    private void setupTextWatcher() {
        editText.addTextChangedListener(new TextWatcher() {
            private int previousLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isTextChanging) return;


                // Only edits that add net characters are styled: replacing 3 characters with 2 is
                // skipped, while replacing 1 with 3 styles all 3 new characters.
                if (count > before) {
                    applyStyleToNewText(start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void applyStyleToNewText(int start, int before, int count) {
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();
        int newTextStart = start;
        // Example: typing "a" at index 4 gives start 4 and count 1, so the new spans cover [4,5];
        // the exclusive flags keep them from growing when text is later typed at their edges.
        int newTextEnd = start + count;


        if (isBold || isItalic) {
            isTextChanging = true;

            List<StyleSpan> spans = new ArrayList<>();
            // Bold and italic get separate spans rather than one BOLD_ITALIC span; toHtml merges
            // them back by OR-ing their styles.
            if (isBold) spans.add(new StyleSpan(android.graphics.Typeface.BOLD));
            if (isItalic) spans.add(new StyleSpan(android.graphics.Typeface.ITALIC));

            for (StyleSpan span : spans) {
                editText.getEditableText().setSpan(span, newTextStart, newTextEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            isTextChanging = false;
        }
    }


    public void toggleBold() {
        // The typing flag flips on every call, whether the selection below gains or loses the
        // style.
        isBold = !isBold;
        applyStyleToSelection(android.graphics.Typeface.BOLD);
    }


    public void toggleItalic() {
        isItalic = !isItalic;
        applyStyleToSelection(android.graphics.Typeface.ITALIC);
    }


    private void applyStyleToSelection(int style) {
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();

        // With no selection only the typing flag changes.
        if (start == end) {

            return;
        }


        Editable editable = editText.getEditableText();
        StyleSpan[] existingSpans = editable.getSpans(start, end, StyleSpan.class);

        boolean hasStyle = false;
        for (StyleSpan span : existingSpans) {
            // Only spans of exactly this style match; the first match is removed and its parts
            // outside the selection are put back, so bold [2,10] toggled over [4,6] leaves bold
            // [2,4] and [6,10]. The break leaves any further matching spans in the selection as
            // they are.
            if (span.getStyle() == style) {
                hasStyle = true;
                int spanStart = editable.getSpanStart(span);
                int spanEnd = editable.getSpanEnd(span);


                editable.removeSpan(span);


                if (spanStart < start) {
                    editable.setSpan(new StyleSpan(style), spanStart, start,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (spanEnd > end) {
                    editable.setSpan(new StyleSpan(style), end, spanEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
            }
        }


        // With no matching span found, the style is applied over the whole selection.
        if (!hasStyle) {
            editable.setSpan(new StyleSpan(style), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


    public String toHtml() {
        // Works on a copy so reading spans does not touch the live text.
        SpannableStringBuilder spannable = new SpannableStringBuilder(editText.getText());
        return convertSpannableToHtml(spannable);
    }

    private String convertSpannableToHtml(SpannableStringBuilder spannable) {
        StringBuilder html = new StringBuilder();
        int length = spannable.length();

        // The text is cut wherever a StyleSpan starts or ends, so each piece is written once with
        // the styles of all spans covering it; a bold span and an italic span over the same
        // characters give "<b><i>".
        int pos = 0;
        while (pos < length) {
            // nextSpanTransition returns length when no StyleSpan starts or ends after pos, which
            // ends the loop.
            int next = spannable.nextSpanTransition(pos, length, StyleSpan.class);
            int style = android.graphics.Typeface.NORMAL;
            for (StyleSpan span : spannable.getSpans(pos, next, StyleSpan.class)) {
                // Typeface styles are bit flags (BOLD 1, ITALIC 2, BOLD_ITALIC 3), so OR-ing gives
                // the combined style; for "ab" with bold over [0,1] the output is "<b>a</b>b".
                style |= span.getStyle();
            }
            String text = escapeHtml(spannable.subSequence(pos, next));
            if (style == android.graphics.Typeface.BOLD_ITALIC) {
                html.append("<b><i>").append(text).append("</i></b>");
            } else if (style == android.graphics.Typeface.BOLD) {
                html.append(BOLD_START).append(text).append(BOLD_END);
            } else if (style == android.graphics.Typeface.ITALIC) {
                html.append(ITALIC_START).append(text).append(ITALIC_END);
            } else {
                html.append(text);
            }
            pos = next;
        }

        return html.toString();
    }


    /**
     * "&" is replaced first so entity ampersands added later are not escaped twice, and newlines
     * become <br> after the brackets are escaped.
     */
    private String escapeHtml(CharSequence text) {
        return text.toString()
                .replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&#39;")
                .replace("\n", "<br>");
    }


    public void fromHtml(String html) {
        Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        // setText reaches the watcher as one replacement of the whole text, so the watcher is
        // paused to keep the active bold or italic style off the loaded text.
        isTextChanging = true;
        editText.setText(spanned);
        isTextChanging = false;
    }


    /**
     * Reports the typing flag, not whether the selected text is bold.
     */
    public boolean isBoldActive() {
        return isBold;
    }


    public boolean isItalicActive() {
        return isItalic;
    }
}
