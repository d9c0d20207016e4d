/*
 * Empty marker event that BindMobileObserver posts after a phone number is bound.
 */
package com.valsavan.base.event;

public class BindMobileSuccEvent {
}
