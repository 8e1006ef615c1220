/*
 * Keeps its own list of bold and italic character ranges for an EditText and treats that list, not
 * the spans in the text, as the record of styles. On each edit the watcher first shifts or
 * stretches the ranges in onTextChanged, then afterTextChanged strips every StyleSpan and redraws
 * spans from the list, so both steps must run in that order. applyStyleToSelection adds a range
 * and redraws at once, and toHtml reads the same list to build tagged HTML.
 */
package com.elbetra.assistants.test;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class AdvancedRichTextEditor {
    private EditText editText;
    /**
     * Ranges may overlap when their bold and italic flags differ; start is inclusive and end
     * exclusive, as in the setSpan and substring calls that use them.
     */
    private List<StyleRange> styleRanges = new ArrayList<>();

    private static class StyleRange {
        int start;
        int end;
        boolean bold;
        boolean italic;

        StyleRange(int start, int end, boolean bold, boolean italic) {
            this.start = start;
            this.end = end;
            this.bold = bold;
            this.italic = italic;
        }
    }

    public AdvancedRichTextEditor(EditText editText) {
        this.editText = editText;
        setupAdvancedTextWatcher();
    }

    private void setupAdvancedTextWatcher() {
        editText.addTextChangedListener(new TextWatcher() {
            private String previousText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateStyleRanges(start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                applyStylesToText();
            }
        });
    }

    /**
     * Each range falls into one of three cases: it ends before the edit and is kept, it starts
     * after the replaced text and moves by changeDelta, or it touches the edit and is widened to
     * cover both its shifted end and the new text. A range ending exactly at changeStart counts as
     * touching, so typing right after a styled word extends the style: range [0,5] with 1
     * character inserted at 5 becomes [0,6].
     */
    private void updateStyleRanges(int changeStart, int changeBefore, int changeCount) {
        int changeDelta = changeCount - changeBefore;
        List<StyleRange> updatedRanges = new ArrayList<>();

        for (StyleRange range : styleRanges) {
            if (range.end < changeStart) {
                updatedRanges.add(range);
            } else if (range.start > changeStart + changeBefore) {
                // Example: range [5,10] with 3 characters inserted at 2 (before 0, count 3) moves
                // to [8,13].
                updatedRanges.add(new StyleRange(
                        range.start + changeDelta,
                        range.end + changeDelta,
                        range.bold,
                        range.italic
                ));
            } else {
                int newStart = Math.min(range.start, changeStart);
                // Deleting 2 characters at 7 from range [5,10] gives delta -2, so the end becomes
                // max(8, 7) = 8 and the range is [5,8].
                int newEnd = Math.max(range.end + changeDelta, changeStart + changeCount);
                updatedRanges.add(new StyleRange(
                        newStart,
                        newEnd,
                        range.bold,
                        range.italic
                ));
            }
        }

        styleRanges = updatedRanges;
    }

    private void applyStylesToText() {
        Editable editable = editText.getText();
        String text = editable.toString();

        // Every StyleSpan in the text is removed, including ones not made from the list, so styles
        // from any other source are lost on the next edit.
        StyleSpan[] spans = editable.getSpans(0, editable.length(), StyleSpan.class);
        for (StyleSpan span : spans) {
            editable.removeSpan(span);
        }

        for (StyleRange range : styleRanges) {
            // Ranges that no longer fit the text, or are empty, are skipped here but stay in the
            // list; a range with neither flag set adds no span.
            if (range.start < text.length() && range.end <= text.length() && range.start < range.end) {
                if (range.bold && range.italic) {
                    editable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD_ITALIC),
                            range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (range.bold) {
                    editable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
                            range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (range.italic) {
                    editable.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC),
                            range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    public void applyStyleToSelection(boolean bold, boolean italic) {
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();

        if (start == end) return;

        // Only ranges that overlap the selection and carry exactly the same flags are dropped; a
        // bold range under a new italic range stays, so the two overlap.
        styleRanges.removeIf(range ->
                range.start < end && range.end > start &&
                        range.bold == bold && range.italic == italic);

        styleRanges.add(new StyleRange(start, end, bold, italic));
        applyStylesToText();
    }

    public String toHtml() {
        StringBuilder html = new StringBuilder();
        String text = editText.getText().toString();

        int lastPos = 0;

        styleRanges.sort((r1, r2) -> Integer.compare(r1.start, r2.start));

        for (StyleRange range : styleRanges) {
            // Characters already written by an earlier range are not written again.
            int segStart = Math.max(range.start, lastPos);
            // Example: bold [0,5] then italic [3,8] writes <b> over 0..5 and <i> over 5..8 only; a
            // range lying wholly inside text already written is skipped.
            if (range.end <= segStart) continue;

            if (range.start > lastPos) {
                html.append(escapeHtml(text.substring(lastPos, range.start)));
            }

            List<String> openTags = new ArrayList<>();
            List<String> closeTags = new ArrayList<>();

            if (range.bold) {
                openTags.add("<b>");
                // Close tags go to the front so they come out in reverse order of the open tags,
                // giving <b><i>..</i></b>.
                closeTags.add(0, "</b>");
            }
            if (range.italic) {
                openTags.add("<i>");
                closeTags.add(0, "</i>");
            }

            for (String tag : openTags) {
                html.append(tag);
            }

            html.append(escapeHtml(text.substring(segStart, range.end)));

            for (String tag : closeTags) {
                html.append(tag);
            }

            lastPos = range.end;
        }

        if (lastPos < text.length()) {
            html.append(escapeHtml(text.substring(lastPos)));
        }

        return html.toString();
    }

    /**
     * "&" is replaced first so the ampersands of the entities added after it are not escaped
     * again, and newlines become <br> last so the tag's brackets are kept.
     */
    private String escapeHtml(String text) {
        return text.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&#39;")
                .replace("\n", "<br>");
    }
}
