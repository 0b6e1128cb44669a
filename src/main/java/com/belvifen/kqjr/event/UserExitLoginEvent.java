package com.belvifen.kqjr.event;

/**
 * Posted when the user has logged out.
 */
public class UserExitLoginEvent {
}
