/*
 * Carries no data: with no fields, an instance is told apart only by its type.
 */
package com.elbetra.assistants.bean;

public class ProductChangeEvent {
}
