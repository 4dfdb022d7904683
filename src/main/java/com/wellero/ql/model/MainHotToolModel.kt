/*
 * Holds a title and description, both required non-null strings.
 */
package com.wellero.ql.model

data class MainHotToolModel(val title: String, val desc: String)
