/* Stand-in for the renamed copy's box blur (com.ObdeTix.BridaTixFilter.BridaTixBlurFilter): keeps its two passes. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixBlurFilter extends BridaTixFilter {
    private final BridaTixFilter time1 = new BridaTixFilter();
    private final BridaTixFilter time2 = new BridaTixFilter();

    public BridaTixFilter getBlurTime1() { return time1; }

    public BridaTixFilter getBlurTime2() { return time2; }
}
