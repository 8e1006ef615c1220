package com.elbetra.assistants.ui.live.phantom;

/**
 * Posted when phantom rows were added or removed; has no fields, only its type is carried.
 */
public class LivePhantomDialogAddDataEvent {
}
