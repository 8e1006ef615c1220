/* Stand-in for the LanSong video SDK's old filter library (com.lansosdk.videoeditor.oldVersion.FilterLibrary): only the
   FilterType enum that the app keeps in its filter beans. */
package com.lansosdk.videoeditor.oldVersion;

public class FilterLibrary {
    public enum FilterType { NONE }
}
