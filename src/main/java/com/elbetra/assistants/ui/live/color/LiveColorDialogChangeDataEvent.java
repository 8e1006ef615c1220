/*
 * Declares an empty class with no fields or methods, so only its type carries meaning.
 */
package com.elbetra.assistants.ui.live.color;

public class LiveColorDialogChangeDataEvent {
}
