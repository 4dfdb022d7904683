/*
 * Item with title, content and drawable; checked is mutable, defaulting true.
 */
package com.wellero.ql.model

data class ResiduCleanModel(val title: String, val content: String, val drawableResource: Int, var checked: Boolean = true)
