package com.elbetra.assistants.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a text into sentences for subtitles.
 */
public class TextSplitter {

    private static final String SENTENCE_ENDS = "。！？!?；;…\n";

    /**
     * Sentences of text, each keeping its closing mark: "你好。今天呢？好" gives "你好。",
     * "今天呢？" and "好". Blank pieces are dropped; null or blank text gives an empty list.
     */
    public static List<String> splitIntoSentences1(String text) {
        List<String> sentences = new ArrayList<>();
        if (text == null) {
            return sentences;
        }
        StringBuilder current = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            current.append(c);
            if (SENTENCE_ENDS.indexOf(c) >= 0) {
                add(sentences, current);
            }
        }
        add(sentences, current);
        return sentences;
    }

    private static void add(List<String> sentences, StringBuilder current) {
        String s = current.toString().trim();
        if (!s.isEmpty()) {
            sentences.add(s);
        }
        current.setLength(0);
    }
}
