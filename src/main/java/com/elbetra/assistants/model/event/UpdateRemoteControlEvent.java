/*
 * Event class with no fields or methods; only its type distinguishes it.
 */
package com.elbetra.assistants.model.event;

public class UpdateRemoteControlEvent {
}
