/* Stand-in for the LanSong video SDK's mask blend filter (com.lansosdk.LanSongFilter.LSOXMaskBlendFilter): a two-input filter whose second input is the mask. */
package com.lansosdk.LanSongFilter;

public class LSOXMaskBlendFilter extends LanSongTwoInputFilter {
}
