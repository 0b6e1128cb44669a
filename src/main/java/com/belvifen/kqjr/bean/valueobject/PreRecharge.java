/*
 * Empty class declaring nothing beyond its name.
 */
package com.belvifen.kqjr.bean.valueobject;

public class PreRecharge {
}
