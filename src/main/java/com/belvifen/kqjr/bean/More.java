package com.belvifen.kqjr.bean;

/**
 * The more-page answer; no field of it is read.
 */
public class More {
}
