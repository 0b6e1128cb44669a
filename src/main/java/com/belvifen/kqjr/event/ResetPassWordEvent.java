package com.belvifen.kqjr.event;

/**
 * Posted when the password has been reset.
 */
public class ResetPassWordEvent {
}
