/* Stand-in for the renamed uCrop copy (com.landetro.bs_ucrop.model.AspectCutGrid): a titled grid choice ("九宫格"...)
   and its icon. */
package com.landetro.bs_ucrop.model;

public class AspectCutGrid {
    private final String title;
    private final int icon;

    public AspectCutGrid(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getAspectCutGridTitle() { return title; }

    public int getAspectCutGridIcon() { return icon; }
}
