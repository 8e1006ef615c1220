/*
 * Empty marker posted on EventBus after a presenter setup is saved or deleted.
 */
package com.elbetra.assistants.ui.live.anchor;

public class AnchorUpdateEvent {
}
