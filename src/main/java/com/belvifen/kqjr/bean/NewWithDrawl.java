/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.belvifen.kqjr.bean;

public class NewWithDrawl {
}
