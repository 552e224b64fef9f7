/*
 * Empty marker class; receivers react to its type alone, as it carries no data.
 */
package com.ixvoro.android.laiqu.common.event;

public class VirtualNumberRequestEvent {
}
