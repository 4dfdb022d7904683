/*
 * Immutable pairing of an item name with an Int resource value.
 */
package com.wellero.ql.model

data class ToolBoxItem(val itemName: String, val itemResource: Int)
