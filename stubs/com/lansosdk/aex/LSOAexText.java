/* Stand-in for the LanSong video SDK: LSOAexText, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.aex;

public class LSOAexText {
}
