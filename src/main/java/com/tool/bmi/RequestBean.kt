/*
 * Request envelope pairing a method name with its parameter body.
 */
package com.tool.bmi

data class RequestBean(val method: String, val params: RequestParamsBody)
