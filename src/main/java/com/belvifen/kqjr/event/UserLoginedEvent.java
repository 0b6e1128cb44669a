package com.belvifen.kqjr.event;

/**
 * Posted when a user has logged in.
 */
public class UserLoginedEvent {
}
