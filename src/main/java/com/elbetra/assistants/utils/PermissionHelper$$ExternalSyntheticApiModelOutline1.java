/*
 * Declares an empty final class with no fields or methods.
 */
package com.elbetra.assistants.utils;

public final class PermissionHelper$$ExternalSyntheticApiModelOutline1 {
}
