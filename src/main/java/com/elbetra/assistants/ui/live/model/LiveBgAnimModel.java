/*
 * Holds a static list of string lists read by a 1-based index: init empties it unless it holds
 * exactly ten entries, and getAnim returns a new empty list for any index outside 1..size.
 */
package com.elbetra.assistants.ui.live.model;

import java.util.ArrayList;
import java.util.List;

public class LiveBgAnimModel {
    public static final List<List<String>> mAnim = new ArrayList<>();

    public static void init() {
       if(mAnim.size() == 10){
           return;
       }
        mAnim.clear();
    }

    public static List<String> getAnim(int index) {
        if (index - 1 >= 0 && index - 1 < mAnim.size()) {
            return mAnim.get(index - 1);
        }
        return new ArrayList<>();
    }

}
