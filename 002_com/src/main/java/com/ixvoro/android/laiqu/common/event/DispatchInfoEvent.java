/*
 * Wraps a DispatchAndArrInfoResModel in a final field so it can travel as one typed event object.
 */
package com.ixvoro.android.laiqu.common.event;

import com.ixvoro.android.laiqu.model.response.DispatchAndArrInfoResModel;

public class DispatchInfoEvent {
    public final DispatchAndArrInfoResModel info;

    public DispatchInfoEvent(DispatchAndArrInfoResModel info) {
        this.info = info;
    }
}
