/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.elbetra.assistants.bean;

public class InviteEvent {
}
