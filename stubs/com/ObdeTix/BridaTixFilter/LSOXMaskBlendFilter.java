/* Stand-in for the renamed copy's mask blend filter (com.ObdeTix.BridaTixFilter.LSOXMaskBlendFilter): a two-input filter whose second input is the mask. */
package com.ObdeTix.BridaTixFilter;

public class LSOXMaskBlendFilter extends BridaTixTwoInputFilter {
}
