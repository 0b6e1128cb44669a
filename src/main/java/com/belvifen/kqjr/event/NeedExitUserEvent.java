package com.belvifen.kqjr.event;

/**
 * Posted when the logged-in user must be logged out.
 */
public class NeedExitUserEvent {
}
