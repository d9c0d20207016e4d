/*
 * Empty event class with no fields; subscribers react to its type alone.
 */
package com.valsavan.base.event;

public class LogoutEvent {
}
