/*
 * Serializable class with no fields, so it carries no data.
 */
package com.ixvoro.android.laiqu.model.view;

import java.io.Serializable;

public class Coordinate implements Serializable {
}
