/*
 * Height and weight as nullable strings, plus an integer singleID.
 */
package com.tool.bmi

data class RequestParamsBody(val height: String?, val weight: String?, val singleID: Int)
