/*
 * Single-field response holding a total as a string, empty until bound.
 */
package com.ixvoro.android.laiqu.model.response

import com.fasterxml.jackson.annotation.JsonProperty

class NotifyReturnSmsResModel {

    /**
     * 累计节省
     */
    @field:JsonProperty("totalSave")
    var totalSave: String = ""
}
