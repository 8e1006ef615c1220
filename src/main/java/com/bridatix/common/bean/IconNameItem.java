/*
 * Pairs a drawable resource id with a display name; the constructor sets both public fields,
 * storing drawId as resId.
 */
package com.bridatix.common.bean;

public class IconNameItem {
    public String operateName;
    public int resId;


    public IconNameItem(int drawId,String name){
        resId=drawId;
        operateName=name;
    }
}
