/*
 * Checked exception type with no fields or message of its own.
 */
package com.valrilia.droid.errors;

public class LoadException extends Exception {
}
