/*
 * Builds a raw, untyped Hashtable in a local variable inside a static method.
 */
package com.elbetra.assistants.collections;

import java.util.Hashtable;

public class HashtableHelper {
    public static void createHashtable(){
        Hashtable hashtable=new Hashtable();
    }
}
