/*
 * Empty class with no fields or methods, usable only as a marker type.
 */
package com.elbetra.assistants.ui.live.sport;

public class LiveSportDialogAddDataEvent {
}
